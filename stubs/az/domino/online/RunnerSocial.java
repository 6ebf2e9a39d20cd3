/*
 * Stand-in for the game runner's base class of extensions. The runner is the host program that
 * loads this extension and is not rebuilt here: it calls these hooks as its activity starts,
 * resumes, pauses and stops.
 */
package az.domino.online;

public abstract class RunnerSocial {

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();
}
