/*
 * Sends links and desktop-tool intents to the jump screen and checks where it routes them. Image
 * links open the image on the local board, and a missing file or a non-image is refused.
 * Desktop-tool categories start the splash screen when nothing is open. When a local board or a
 * network meeting is already open they are met with a toast or a dialog. A signed-in cold start
 * from the local-board tool ends on the local board after splash and main.
 */
package com.belvetix.tnsomeeting.ui.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.ui.app.MeetingApplication;
import com.belvetix.tnsomeeting.ui.login.LoginActivity;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardActivity;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardRule;
import com.belvetix.tnsomeeting.ui.splash.SplashActivity;
import com.belvetix.tnsomeeting.util.FileUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Links and desktop-tool actions from other apps, routed by the jump screen. */
@RunWith(RobolectricTestRunner.class)
public class JumpActivityTest {
    /**
     * Carries the JumpPacket that tells later screens whether the local board or the whiteboard
     * was asked for.
     */
    private static final String EXTRA_JUMP_PACKET = "com.belvetix.tnsomeeting.extra.JUMP_PACKET";

    @Rule
    public LocalBoardRule rule = new LocalBoardRule();

    @Test
    public void imageLinkOpensTheImageOnTheLocalBoardAndBadLinksAreRefused() throws Exception {
        // The mistakes: a missing image and a file that is no image are refused with their prompts.
        File text = new File(rule.storage, "notes.txt");
        // The file exists but is plain text, so the refusal it draws is for its format rather than
        // for its path.
        Files.write(text.toPath(), "text".getBytes("UTF-8"));
        assertRefused(link(rule.storage + "/missing.png"), R.string.jump_open_local_image_path_error_prompt);
        assertRefused(link(text.getPath()), R.string.jump_open_local_image_format_error_prompt);

        File photo = new File(rule.storage, "photo.png");
        Files.write(photo.toPath(), "png".getBytes("UTF-8"));
        // resolve picks the activity that the link's intent filter points to.
        Activity jump = rule.launch(rule.resolve(link(photo.getPath())));
        Intent open = rule.nextStarted();
        assertTrue(jump.isFinishing());
        assertEquals(photo.getPath(), open.getStringExtra("com.belvetix.tnsomeeting.extra.IMAGE_PATH"));
        LocalBoardActivity board = rule.launch(open);
        // Lets queued work run once, so the page counter reflects the loaded image.
        rule.idle(1);
        assertEquals("1/1", ((TextView) board.findViewById(R.id.txt_page_number)).getText().toString());
        // Leaving the board asks for confirmation first, and the board finishes only after the
        // confirm button is pressed.
        board.onBackPressed();
        rule.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(board.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the projection then delivers a (blank) frame
    public void routesByWhatIsAlreadyOpen() {
        // Not running: a screenshot is taken and opened on the local board.
        Activity jump = rule.launch(rule.resolve(link("screenshot")));
        // The capture is allowed for the jump screen, and then the screenshot is opened.
        rule.allowScreenCapture(jump);
        Intent open = rule.nextStarted();
        assertEquals(LocalBoardActivity.class.getName(), open.getComponent().getClassName());
        // The screenshot file is written into the screen-capture directory for the "externalOpen"
        // name.
        assertEquals(new File(FileUtils.getScreenCaptureDirPath(rule.app, "externalOpen")),
                new File(open.getStringExtra("com.belvetix.tnsomeeting.extra.IMAGE_PATH")).getParentFile());
        // Not running: the app starts as from the launcher, told which board to open.
        assertStartsSplash(desktopTool("LOCAL_BOARD"), true);
        assertStartsSplash(desktopTool("WHITE_BOARD"), false);
        // The intent is addressed to JumpActivity explicitly, and for this category the screen
        // finishes without starting anything.
        Activity other = rule.launch(new Intent(desktopTool("OTHER")).setClass(rule.app, JumpActivity.class));
        assertTrue(other.isFinishing());
        assertNull(shadowOf(rule.app).getNextStartedActivity());

        // A local board is open: another image waits, the meeting board asks to close it first.
        LocalBoardActivity board = rule.launch(new Intent(rule.app, LocalBoardActivity.class));
        // With a local board open, another image link starts nothing new and shows this prompt.
        rule.launch(rule.resolve(link("screenshot")));
        assertEquals(rule.app.getString(R.string.jump_open_local_local_meeting_prompt),
                ShadowToast.getTextOfLatestToast());
        rule.launch(rule.resolve(desktopTool("WHITE_BOARD")));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(rule.app.getString(R.string.jump_confrim_open_white_board_prompt),
                ((TextView) confirm.findViewById(R.id.txt_message)).getText().toString());
        rule.click(confirm.findViewById(R.id.btn_confirm));
        Intent main = rule.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The confirmed whiteboard request reaches main with a packet that is not for the local
        // board, and the open board finishes.
        assertFalse(main.<JumpPacket>getParcelableExtra(EXTRA_JUMP_PACKET).isLocalBoard());
        assertTrue(board.isFinishing());

        // A meeting runs: the local board is refused.
        ((MeetingApplication) rule.app).setNetworkMeeting(true);
        rule.launch(rule.resolve(desktopTool("LOCAL_BOARD")));
        assertEquals(rule.app.getString(R.string.jump_unsupported_local_board_prompt),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());
        assertNull(shadowOf(rule.app).getNextStartedActivity());
    }

    @Test
    public void coldLocalBoardStartOfASignedInUserEndsOnTheLocalBoard() {
        // Signed in earlier; the app then closed.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // Switches the login screen to password mode before the account and password are entered.
        rule.click(login.get().findViewById(R.id.login_pwd_type));
        ((TextView) login.get().findViewById(R.id.login_user)).setText("13800138000");
        ((TextView) login.get().findViewById(R.id.login_pwd)).setText("secret");
        rule.click(login.get().findViewById(R.id.login_submit));
        // Waits until the login finishes, then tears the screen down and clears what it started,
        // so only the tool's own starts are checked below.
        rule.runUntil(login.get()::isFinishing);
        login.pause().stop().destroy();
        shadowOf(rule.app).clearNextStartedActivities();

        rule.launch(rule.resolve(desktopTool("LOCAL_BOARD")));
        // Launching the splash that the tool started leads to main, and main then opens the local
        // board.
        rule.launch(rule.nextStarted());
        Intent main = rule.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        rule.launch(main);
        assertEquals(LocalBoardActivity.class.getName(), rule.nextStarted().getComponent().getClassName());
    }

    /**
     * Each refused link must show its own prompt, finish the jump screen and start nothing.
     */
    private void assertRefused(Intent link, int prompt) {
        Activity jump = rule.launch(rule.resolve(link));
        assertEquals(rule.app.getString(prompt), ShadowToast.getTextOfLatestToast());
        assertTrue(jump.isFinishing());
        assertNull(shadowOf(rule.app).getNextStartedActivity());
    }

    /**
     * Splash is started as from the launcher, and its packet says whether the local board was
     * asked for.
     */
    private void assertStartsSplash(Intent desktopTool, boolean localBoard) {
        rule.launch(rule.resolve(desktopTool));
        Intent splash = rule.nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(localBoard, splash.<JumpPacket>getParcelableExtra(EXTRA_JUMP_PACKET).isLocalBoard());
    }

    private static Intent link(String imagePath) {
        // The path is appended without encoding, so it must not contain characters that change how
        // the URI parses.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("hhy://open/local?image_path=" + imagePath));
    }

    private static Intent desktopTool(String category) {
        // The action stays the same and the category selects the target. The tests use
        // LOCAL_BOARD, WHITE_BOARD and OTHER.
        return new Intent("com.belvetix.tnsomeeting.action.DESKTOP_TOOL")
                .addCategory("com.belvetix.tnsomeeting.category." + category);
    }
}
