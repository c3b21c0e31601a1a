package com.torbenia.wwdz.efficiencytools;

import android.app.Application;

import com.didichuxing.doraemonkit.DoraemonKit;
import com.didichuxing.doraemonkit.kit.AbstractKit;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the business kits and installs them into the DoraemonKit tool panel.
 */
public class EfficiencyToolsManager {

    private static final List<AbstractKit> businessKits = new ArrayList<>();

    /**
     * Kits must be added before init, which hands the list to DoraemonKit.
     */
    public static void addBusinessKit(AbstractKit kit) {
        businessKits.add(kit);
    }

    public static void init(Application application) {
        DoraemonKit.install(application, businessKits);
    }

    /**
     * Opens the tool panel that lists the kits.
     */
    public static void open() {
        DoraemonKit.showToolPanel();
    }
}
