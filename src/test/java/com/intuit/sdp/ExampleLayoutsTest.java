/*
 * Inflates both example cards and compares their px sizes. On the default screen the dp and sdp
 * cards must match. After a switch to sw600dp, the dp card must keep its sizes and each sdp size
 * must double.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExampleLayoutsTest {
    @Test
    public void sdpCardDoublesOnSw600dpWhileDpCardKeepsItsSizes() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, Integer> sdpOnSw320 = CardSizesExample.sizes(context, R.layout.sdp_example);
        Map<String, Integer> dpOnSw320 = CardSizesExample.sizes(context, R.layout.dp_example);
        // Both default-screen maps must be taken before this switch, since it changes the
        // configuration for every later call.
        RuntimeEnvironment.setQualifiers("sw600dp");
        Map<String, Integer> sdpOnSw600 = CardSizesExample.sizes(context, R.layout.sdp_example);

        // Without this check, two empty maps would pass every comparison below.
        assertFalse(sdpOnSw320.isEmpty());
        assertEquals(dpOnSw320, sdpOnSw320);
        assertEquals(dpOnSw320, CardSizesExample.sizes(context, R.layout.dp_example));
        assertEquals(sdpOnSw320.keySet(), sdpOnSw600.keySet());
        // The comparison is exact, so a 16px size must become 32px.
        sdpOnSw320.forEach((size, px) -> assertEquals(size, 2 * px, (int) sdpOnSw600.get(size)));
    }
}
