/*
 * Stand-in for the game runner's activity. The runner is the host program that loads this
 * extension and is not rebuilt here: this activity does only what AdMobGM relies on.
 */
package az.domino.online;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class RunnerActivity extends Activity {

    /** The runner's current activity, set when it is created. */
    public static RunnerActivity CurrentActivity;

    /** Posts work to the main (UI) thread. */
    public static Handler ViewHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentActivity = this;
        ViewHandler = new Handler(Looper.getMainLooper());
        setContentView(R.layout.main);
    }
}
