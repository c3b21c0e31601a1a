/*
 * Process-wide ProductApp singleton built with a holder class: the single instance is created when
 * get() first touches Holder, and init receives the Application.
 */
package com.torbenia.wwdz.product;

import android.app.Application;

public class ProductApp {
     public static ProductApp get(){
         return Holder.instance;
     }

     public static final class Holder{
        private static final ProductApp instance = new ProductApp();

        private Holder(){

        }
     }

     private  ProductApp(){

     }

    public void init(Application application) {

    }
}
