package com.torbenia.wwdz.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.torbenia.wwdz.image.okhttp.ImageUrlBeanLoader;

import f.f.a.c_2;
import f.f.a.d_2;
import f.f.a.l.k.x.k_2;
import f.f.a.l.k.y.f_2;
import f.f.a.l.k.y.i_2;
import f.f.a.n.a;
import f.f.a.p.g_2;

import java.io.InputStream;

public class GlideModuleConfig extends a {

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for modules, so only this
        // module's options and components apply.
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, d_2 builder) {
        //设置加载超时时间
        builder.c(new g_2().timeout(6000));
        i_2.a calculatorBuilder = new i_2.a(context);
        calculatorBuilder.b(2.0F);
        i_2 calculator = calculatorBuilder.a();
        //能缓存的大小是可以根据设备的最大可用运行内存来做适配的
        int memoryCacheSize = calculator.d();
        int bitmapPoolSize = calculator.b();
        // 设置Resource Cache
        builder.e(new f.f.a.l.k.y.g_2((int) (memoryCacheSize * 1.2)));
        // 设置Bitmap池大小
        builder.b(new k_2((int) (bitmapPoolSize * 1.2)));
        // 设置磁盘缓存大小
        builder.d(new f_2(context, 524288000));
    }

    @Override
    public void registerComponents(@NonNull Context context,
                                   @NonNull c_2 glide, @NonNull Registry registry) {
        registry.u(ImageUrlBean.class, InputStream.class, new ImageUrlBeanLoader.Factory());
    }
}
