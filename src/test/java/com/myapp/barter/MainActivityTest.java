/*
 * Drives the main screen under Robolectric: the tab buttons against the pager, the publish
 * button's path through sign-in and authentication depending on the account, and the double back
 * press that leaves.
 */
package com.myapp.barter;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.myapp.barter.ui.activity.Mine.AuthenticationActivity;
import com.myapp.barter.ui.activity.Mine.LoginActivity;
import com.myapp.barter.ui.activity.Publish.PublishActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ScreenTestCase {

    /**
     * The condition holds at once, so await runs the main thread's pending tasks a single time
     * before returning.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        await(() -> true);
        return main;
    }

    /**
     * Takes the next activity the main screen started from Robolectric's record; when none was
     * started the result is null and the test fails there.
     */
    private static String opened(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void startsOnTheHomeTabAndEachTabButtonShowsItsPage() {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.vpage_main);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rd_home)).isChecked());
        int[] buttons = {R.id.rd_barter_center, R.id.rd_message, R.id.rd_mine, R.id.rd_home};
        // Paired with buttons by index; home comes last, so the loop also checks going back to
        // page 0 from another page.
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            assertEquals(pages[i], pager.getCurrentItem());
        }
    }

    @Test
    public void publishGoesToSignInThenAuthenticationThenPublishing() {
        MainActivity main = start();
        click(main.findViewById(R.id.tv_publish));
        assertEquals(LoginActivity.class.getName(), opened(main));

        // The first account is sent to authentication and the second to publishing, so the
        // backend's data must keep these two accounts that way.
        signIn("13800000003", "123456");
        click(main.findViewById(R.id.tv_publish));
        assertEquals(AuthenticationActivity.class.getName(), opened(main));

        signIn("13800000001", "123456");
        click(main.findViewById(R.id.tv_publish));
        assertEquals(PublishActivity.class.getName(), opened(main));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = start();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
