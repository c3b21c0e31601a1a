/*
 * Holds the single PersonalApp instance, created through a nested holder class, and exposes init
 * taking the Application.
 */
package com.torbenia.wwdz.personal;

import android.app.Application;

public class PersonalApp {

    private PersonalApp() {

    }

    public static PersonalApp get() {
        return Holder.instance;
    }

    public static final class Holder {
        private static final PersonalApp instance = new PersonalApp();

        private Holder() {
        }
    }


    public void init(Application context) {

    }

}
