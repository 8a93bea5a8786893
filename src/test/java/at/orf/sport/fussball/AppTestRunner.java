package at.orf.sport.fussball;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric as the app's host: Retrofit and OkHttp tell Android by the VM's name, and on Android
 * Retrofit answers on the main thread, as the app's event bus needs. The name is Android's while the
 * class's tests run, from before the app is created.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    public void run(RunNotifier notifier) {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            super.run(notifier);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }
}
