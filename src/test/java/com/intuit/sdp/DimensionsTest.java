/*
 * Checks through Robolectric that every dimen in R resolves to its scaled size. Each field name
 * must match _Nsdp or _minusNsdp, and its value in px must equal plus or minus N times bucket over
 * 300 dp, times the display density. The default screen is checked against bucket 300 and sw600dp
 * against bucket 600.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DimensionsTest {
    private static final Pattern SDP = Pattern.compile("_(minus)?(\\d+)sdp");

    @Test
    public void defaultScreenNarrowerThanTheFirstBucketTakesTheReferenceSizes() throws IllegalAccessException {
        assertEveryDimensionScalesTo(300);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void sw600dpDoublesEverySize() throws IllegalAccessException {
        assertEveryDimensionScalesTo(600);
    }

    private static void assertEveryDimensionScalesTo(int bucket) throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        float density = resources.getDisplayMetrics().density;
        for (Field field : R.dimen.class.getFields()) {
            String name = field.getName();
            int id = field.getInt(null);
            // The field's id must map back to a resource of the same name.
            assertEquals(name, resources.getResourceEntryName(id));
            Matcher sdp = SDP.matcher(name);
            assertTrue(name, sdp.matches());
            // The sign comes from the minus group. For example, _minus12sdp with bucket 600 gives
            // -1 * 12 * 600 / 300 = -24 dp.
            float dp = (sdp.group(1) == null ? 1 : -1) * Integer.parseInt(sdp.group(2)) * bucket / 300f;
            assertEquals(name, dp * density, resources.getDimension(id), 0.001f);
        }
    }
}
