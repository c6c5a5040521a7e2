package com.zalvator.jsnlpt.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Inflates every binding class of this package with the app theme: bind throws when a view the
 * class requires is missing from its layout or has another type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File dir = new File(ActivitySplashBinding.class.getResource("ActivitySplashBinding.class").toURI())
                .getParentFile();
        String[] names = dir.list((d, name) -> name.endsWith("Binding.class"));
        assertNotNull(names);
        assertFalse(names.length == 0);
        for (String name : names) {
            Class<?> type = Class.forName(getClass().getPackage().getName() + "."
                    + name.substring(0, name.length() - ".class".length()));
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                assertNotNull(name, binding.getRoot());
            } catch (InvocationTargetException e) {
                throw new AssertionError(name, e.getCause());
            }
        }
    }
}
