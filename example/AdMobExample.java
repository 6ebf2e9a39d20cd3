/*
 * The start: plays the game runner's part for AdMobGM, and no more. Under Robolectric it gives the
 * device an ANDROID_ID, builds RunnerActivity, creates the extension, then replays a file of game
 * calls, one a line ("Name arg ...", lines starting with # skipped), printing each call, its return
 * value if any, and every event that the runner received since.
 *
 *   mvn -q test -Dtest=AdMobExample -Dcalls=FILE     (FILE defaults to example/calls.txt)
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import az.domino.online.AdMobGM;
import az.domino.online.RunnerActivity;

import com.yoyogames.runner.RunnerJNILib;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdMobExample {

    @Test
    public void replayCalls() throws Exception {
        // Robolectric's device has no ANDROID_ID; a real one always does.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // setup() takes the activity through onCreate, which sets CurrentActivity and ViewHandler.
        // The extension is created only after that.
        Robolectric.buildActivity(RunnerActivity.class).setup();
        AdMobGM extension = new AdMobGM();

        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            // A blank line trims to "" and splits to one empty word, which the check below skips.
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                Method method = find(words[0], words.length - 1);
                // The game passes numbers as double and text as String.
                Object[] args = new Object[words.length - 1];
                for (int i = 0; i < args.length; i++) {
                    // A word that is not a number throws NumberFormatException here, and the
                    // RuntimeException branch below prints it.
                    args[i] = method.getParameterTypes()[i] == double.class
                            ? (Object) Double.parseDouble(words[i + 1]) : words[i + 1];
                }
                Object result = method.invoke(extension, args);
                if (method.getReturnType() != void.class) {
                    System.out.println("  = " + result);
                }
                // Runs the work this call posted to the main thread, so its events print under
                // this line.
                shadowOf(Looper.getMainLooper()).idle();
            } catch (InvocationTargetException e) {
                // invoke wraps whatever AdMobGM throws, so the cause is printed rather than the
                // wrapper.
                System.out.println("  ! " + e.getCause());
            } catch (RuntimeException e) {
                System.out.println("  ! " + e);
            }
            for (RunnerJNILib.Event event : RunnerJNILib.takeEvents()) {
                System.out.println("  event " + event);
            }
        }
    }

    /**
     * Takes the first match by name and argument count; getMethods gives no set order among
     * overloads of equal count.
     */
    private static Method find(String name, int argumentCount) {
        for (Method method : AdMobGM.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == argumentCount) {
                return method;
            }
        }
        throw new IllegalArgumentException("AdMobGM has no public " + name + " taking " + argumentCount + " arguments");
    }
}
