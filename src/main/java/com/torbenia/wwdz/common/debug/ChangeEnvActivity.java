/*
 * Declares an Activity subclass that adds nothing to its Activity base.
 */
package com.torbenia.wwdz.common.debug;

import android.app.Activity;

public class ChangeEnvActivity extends Activity {
}
