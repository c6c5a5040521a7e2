package com.zalvator.jsnlpt.host;

import com.zalvator.jsnlpt.SplashActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the backend stand-in on a free loopback port, points the app at
 * it, creates App, launches SplashActivity, then reads user actions one a line from the file given as
 * argument, else from stdin, and prints the screen after each:
 * tap &lt;id-name|text&gt;, type &lt;id-name|hint&gt; &lt;text&gt;, back, wait &lt;ms&gt;, screen, enter &lt;id-name|hint&gt;,
 * copy &lt;text&gt;, slide, camera &lt;image file&gt;, pick &lt;image file&gt;, wechat &lt;extInfo&gt;, pullup &lt;id-name|text&gt; (README).
 */
public class Launcher {

    public static void main(String[] args) {
        BackendServer backend = BackendServer.startForApp();
        if (args.length > 0) {
            System.setProperty("launcher.actions", args[0]);
        }
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The app's process under Robolectric: App comes from the manifest. */
    @RunWith(RobolectricTestRunner.class)
    public static class Session {

        @Test
        public void run() throws IOException {
            String file = System.getProperty("launcher.actions");
            BufferedReader in = new BufferedReader(file != null ? new FileReader(file)
                    : new InputStreamReader(System.in));
            Device device = new Device(SplashActivity.class);
            System.out.print(device.screen());
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                String[] words = line.split(" ", 3);
                try {
                    switch (words[0]) {
                        case "tap":
                            device.tap(line.substring(4).trim());
                            break;
                        case "type":
                            device.type(words[1], words.length > 2 ? words[2] : "");
                            break;
                        case "back":
                            device.back();
                            break;
                        case "wait":
                            device.waitFor(Long.parseLong(words[1]));
                            break;
                        case "enter":
                            device.enter(line.substring(6).trim());
                            break;
                        case "copy":
                            device.copy(line.substring(5).trim());
                            break;
                        case "slide":
                            device.slide();
                            break;
                        case "camera":
                            device.camera(line.substring(7).trim());
                            break;
                        case "pick":
                            device.pick(line.substring(5).trim());
                            break;
                        case "wechat":
                            device.openFromWeChat(line.substring(7).trim());
                            break;
                        case "pullup":
                            device.pullUp(line.substring(7).trim());
                            break;
                        case "screen":
                            break;
                        default:
                            System.out.println("unknown action: " + words[0]);
                            continue;
                    }
                } catch (IllegalArgumentException e) {
                    System.out.println("! " + e.getMessage());
                }
                System.out.print(device.screen());
            }
            // The user is done: the process ends as on a device, where Application.onTerminate never
            // runs (the host would call it when the session ends).
            System.out.flush();
            System.exit(0);
        }
    }
}
