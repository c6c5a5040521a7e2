package lib.logger.core;

import com.orhanobut.logger.Logger;

/**
 * The app's log calls, handed on to the logger library.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void log(Object object) {
        Logger.d(object);
    }

    public static void error(Object object) {
        Logger.e("%s", object);
    }

    /**
     * A printer whose next line carries this tag.
     */
    public static Printer tag(String tag) {
        return new Printer(Logger.t(tag));
    }

    public static final class Printer {

        private final com.orhanobut.logger.Printer printer;

        private Printer(com.orhanobut.logger.Printer printer) {
            this.printer = printer;
        }

        public void d(Object object) {
            printer.d(object);
        }

        public void log(Object object) {
            printer.d(object);
        }
    }
}
