package com.intuit.sdp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example, not a test (the plain test command leaves it out): inflates the dp and the sdp
 * card on the screen named by {@code -Dqualifiers} (a Robolectric qualifiers string such as
 * {@code sw600dp-xhdpi}; Robolectric's default screen when none is named) and prints the sizes, in px,
 * that each of their views got.
 */
@RunWith(RobolectricTestRunner.class)
public class CardSizesExample {
    private static final int[] VIEWS = {
        R.id.give_us_a_review_landmine_main_layout,
        R.id.give_us_a_review_landmine_text_1,
        R.id.give_us_a_review_landmine_text_2,
        R.id.give_us_a_review_landmine_button,
    };

    @Test
    public void printCardSizes() {
        String qualifiers = System.getProperty("qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("screen: " + RuntimeEnvironment.getQualifiers());
        for (int layout : new int[] {R.layout.dp_example, R.layout.sdp_example}) {
            String name = context.getResources().getResourceEntryName(layout);
            sizes(context, layout).forEach((size, px) -> System.out.println(name + " " + size + " = " + px + "px"));
        }
    }

    /**
     * The sizes, in px, that the card's four views get from the layout: width and height where it gives
     * them (match_parent and wrap_content are left out), the root's padding, the other views' margins, and
     * text sizes; keyed by view id and size name. Throws when a view is missing.
     */
    static Map<String, Integer> sizes(Context context, int layout) {
        View card = LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
        Map<String, Integer> sizes = new LinkedHashMap<>();
        for (int id : VIEWS) {
            View view = card.findViewById(id);
            String name = context.getResources().getResourceEntryName(id) + " ";
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (params.width >= 0) {
                sizes.put(name + "width", params.width);
            }
            if (params.height >= 0) {
                sizes.put(name + "height", params.height);
            }
            if (view == card) {
                sizes.put(name + "padding left", view.getPaddingLeft());
                sizes.put(name + "padding top", view.getPaddingTop());
                sizes.put(name + "padding right", view.getPaddingRight());
                sizes.put(name + "padding bottom", view.getPaddingBottom());
            } else {
                sizes.put(name + "margin left", params.leftMargin);
                sizes.put(name + "margin top", params.topMargin);
                sizes.put(name + "margin right", params.rightMargin);
                sizes.put(name + "margin bottom", params.bottomMargin);
            }
            if (view instanceof TextView) {
                sizes.put(name + "text size", Math.round(((TextView) view).getTextSize()));
            }
        }
        return sizes;
    }
}
