package mn.slide.ubinfo.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.internal.FacebookInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every view binding finds all its views, of their classes, in the layout it inflates. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // an activity, as layouts with <fragment> tags (maps) inflate only in one; Facebook's LoginButton needs its SDK
        Robolectric.setupContentProvider(FacebookInitProvider.class, "mn.slide.ubinfo.FacebookInitProvider");
        File dir = new File(BindingsInflateTest.class.getResource("/mn/slide/ubinfo/databinding/").toURI()
                .getPath().replace("test-classes", "classes"));
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("mn.slide.ubinfo.databinding." + name.replace(".class", ""));
            checked++;
            // a new activity each time: a layout's <fragment> keeps its id in the activity that inflated it
            Context context = Robolectric.buildActivity(HostActivity.class).setup().get();
            LayoutInflater inflater = LayoutInflater.from(context);
            try {
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    inflate.invoke(null, inflater, new FrameLayout(context), false);
                } catch (NoSuchMethodException merge) {
                    // a <merge> layout inflates into the parent it is given
                    type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(context));
                }
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(checked > 390);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
