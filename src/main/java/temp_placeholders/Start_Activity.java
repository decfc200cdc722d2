// TEMP placeholder
package com.BelsaLix.magic_touch_effect;

import android.app.Activity;

public class Start_Activity extends Activity {
}
