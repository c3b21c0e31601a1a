package com.torbenia.wwdz.efficiencytools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.didichuxing.doraemonkit.kit.AbstractKit;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the business kits and shows them as the tool panel: a list of the kits' names over the
 * top activity, where a tap runs the kit's onClick.
 */
public class EfficiencyToolsManager {

    private static final List<AbstractKit> businessKits = new ArrayList<>();

    /**
     * Kits must be added before init, which runs each kit's onAppInit.
     */
    public static void addBusinessKit(AbstractKit kit) {
        businessKits.add(kit);
    }

    public static void init(Application application) {
        for (AbstractKit kit : businessKits) {
            kit.onAppInit(application);
        }
    }

    /**
     * Opens the tool panel that lists the kits; without a top activity nothing shows.
     */
    public static void open() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        String[] names = new String[businessKits.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = activity.getString(businessKits.get(i).getName());
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> businessKits.get(which).onClick(activity))
                .show();
    }
}
