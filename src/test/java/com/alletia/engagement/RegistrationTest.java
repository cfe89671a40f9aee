/*
 * Drives a new user's profile steps end to end under Robolectric. Each step screen is taken from
 * the intent the previous step started. Its fields are filled through taps, picker scrolls and a
 * faked picture pick. The draft the screens build up is read back from the "message" preference as
 * JSON. The first test compares the server's profile endpoints with what was entered. The second
 * writes drafts straight into that preference, starts SplashActivity to see which step it resumes
 * at, and then checks the rules on the name.
 */
package com.alletia.engagement;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.engagement.bean.request.MessageRequest;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.bean.response.UserBean;
import com.alletia.engagement.net.RetrofitClient;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.activity.AddHeaderNameActivity;
import com.alletia.engagement.ui.activity.AddHightWorkActivity;
import com.alletia.engagement.ui.activity.AddSchoolAdressActivity;
import com.alletia.engagement.ui.activity.AddSexBirthDayActivity;
import com.alletia.engagement.ui.activity.HomeActivity;
import com.alletia.engagement.ui.activity.NameCertificationActivity;
import com.alletia.engagement.ui.activity.SplashActivity;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: a new user completes the profile step by step, lands on home, and the server keeps what was sent. */
public class RegistrationTest extends AppTestCase {

    /**
     * Runs after each test: calls the chat helper's outLogin, then idles the main looper so that
     * anything it posted runs before the next test starts.
     */
    @After
    public void leave() {
        ChatIMUtil.getInstance().outLogin();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sex + birthday → height + pay → education + city → avatar + name → skip real-name → addPersonInfo → home. */
    @Test
    public void newUserCompletesTheStepsAndTheServerKeepsThem() throws IOException {
        logIn("13700000701");
        AddSexBirthDayActivity sex = next(AddSexBirthDayActivity.class);
        // With nothing chosen yet, next must be unlit and start no screen.
        assertNextOff(sex);
        // With no birthday set, choosing female also opens the date picker, so the latest shown
        // dialog is that picker.
        tap(sex.findViewById(R.id.rl_female));
        Dialog birthday = ShadowDialog.getLatestDialog();
        assertTrue("the date picker opens while no birthday is set", birthday.isShowing());
        assertEquals("1970 can be picked", 1970, ((NumberPicker) birthday.findViewById(R.id.year)).getMinValue());
        // scroll, not a bare setValue, so the picker's listener hears the change and the shown
        // date follows it.
        scroll(birthday.findViewById(R.id.year), 1992);
        tap(birthday.findViewById(R.id.tv_sure));
        assertEquals("1992年07月07日", text(sex, R.id.tv_select_day));
        // The sex is stored when the sex row is tapped, before next is pressed.
        assertEquals("2", SPUtils.getInstance().getString("userSex"));
        tapNext(sex);

        AddHightWorkActivity work = next(AddHightWorkActivity.class);
        assertNextOff(work);
        tap(work.findViewById(R.id.tv_hight));
        // The height wheel opens as a dialog fragment tagged "hight". Position 32 shows as 172cm,
        // the value the server later returns.
        pickWheel(work, "hight", 32);
        assertEquals("172cm", text(work, R.id.tv_hight));
        // Height alone leaves next unlit; the pay wheel must be set too.
        assertFalse(work.findViewById(R.id.tv_next).isSelected());
        tap(work.findViewById(R.id.tv_money));
        // Pay wheel position 5 is read back from the server as "30-50".
        pickWheel(work, "salary", 5);
        tapNext(work);

        // Built by hand rather than through next so that the controller is kept for the lifecycle
        // cycle below.
        ActivityController<AddSchoolAdressActivity> placeScreen =
                Robolectric.buildActivity(AddSchoolAdressActivity.class, nextIntent(AddSchoolAdressActivity.class)).setup();
        AddSchoolAdressActivity place = placeScreen.get();
        waitForToast("定位失败");   // no location fix here: the city comes from the picker
        assertNextOff(place);
        RecyclerView grid = place.findViewById(R.id.rc);
        // The education grid fills asynchronously; the second tile, read back later as 硕士, is
        // tapped once its view holder exists.
        waitUntil("education grid", () -> grid.findViewHolderForAdapterPosition(1) != null);
        tap(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_education));
        // Education alone leaves next unlit; the city is also required.
        assertFalse(place.findViewById(R.id.tv_next).isSelected());
        tap(place.findViewById(R.id.ll_location));
        Dialog city = ShadowDialog.getLatestDialog();
        // Province index 2 and city index 1 give the text shown below. Each is turned with scroll
        // so the dependent city column reacts to the province change.
        scroll(city.findViewById(R.id.options1), 2);
        scroll(city.findViewById(R.id.options2), 1);
        tap(city.findViewById(R.id.tv_sure));
        assertEquals("广东省，深圳市", text(place, R.id.tv_location));
        // tapNext asserts that next is still lit, so the chosen education and city must survive
        // the stop and restart.
        placeScreen.pause().stop().restart().start().resume();   // the app goes to the background and back
        tapNext(place);

        AddHeaderNameActivity header = next(AddHeaderNameActivity.class);
        ((TextView) header.findViewById(R.id.et_name)).setText("林晓雨");
        // A name alone is not enough; next stays unlit until an avatar is set.
        assertNextOff(header);
        tap(header.findViewById(R.id.iv_add_header));
        pickAvatar(header);
        // The avatar URL reaches the draft only after the picked picture is handled
        // asynchronously, so the test polls the stored draft.
        waitUntil("avatar checked", () -> draft().getHeadImageUrl() != null);
        assertEquals(View.GONE, header.findViewById(R.id.tv_show).getVisibility());
        String avatar = draft().getHeadImageUrl();
        // The stored avatar is the 120×120 crop under the server's storage path. The
        // original-picture URL below carries the uncropped 90×160 size instead.
        assertTrue(avatar, avatar.startsWith(RetrofitClient.getBaseUrl() + "storage/") && avatar.contains("size=120_120_"));
        assertTrue(draft().getOriginalPicUrl().contains("size=90_160_"));
        tapNext(header);

        NameCertificationActivity certification = next(NameCertificationActivity.class);
        // On reaching the certification step, the draft already holds the typed name.
        MessageRequest sent = draft();
        assertEquals("林晓雨", sent.getUserName());
        // Pressing next without certifying goes on to home. After that the status preference reads
        // "1" and usersign is filled.
        tap(certification.findViewById(R.id.tv_next));
        next(HomeActivity.class);
        assertEquals("1", SPUtils.getInstance().getString("status"));
        assertFalse(SPUtils.getInstance().getString("usersign").isEmpty());

        Map<String, String> me = new HashMap<>();
        // Asks for this user's own main page by passing the stored user id as toUserId.
        me.put("toUserId", SPUtils.getInstance().getString("userid"));
        PersonMessageBean person = RetrofitClient.getInstance().getApi().userMainPage(me).blockingFirst().getData();
        assertEquals("林晓雨", person.getUserName());
        assertEquals("2", person.getGender());
        // getHeight returns a boxed Integer, so the expected value is boxed to compare with
        // equals.
        assertEquals(Integer.valueOf(172), person.getHeight());
        assertEquals("30-50", person.getMonthlyPaySection());
        assertEquals("硕士", person.getEducation());
        assertEquals("广东省", person.getBelongProvince());
        assertEquals("深圳市", person.getBelongCity());
        assertEquals(avatar, person.getHeadImageUrl());
        UserBean mine = RetrofitClient.getInstance().getApi().myMainPage().blockingFirst().getData();
        assertEquals("林晓雨", mine.getUserName());
        assertEquals(avatar, mine.getHeadImageUrl());
    }

    /** Leaving and starting again: splash (and a new login) resume the draft at the first step it lacks; the name's rules on that step. */
    @Test
    public void splashResumesTheDraftAndTheNameIsChecked() {
        logIn("13700000702");
        // Starts from an empty draft and adds each step's fields in turn to find where splash
        // resumes.
        MessageRequest draft = new MessageRequest();
        // An empty draft string resumes at the first step.
        assertResumesAt(AddSexBirthDayActivity.class, "");
        draft.setGender("1");
        assertResumesAt(AddSexBirthDayActivity.class, new Gson().toJson(draft));   // none of the four steps' fields
        draft.setBirthday("1990-05-20");
        // Gender plus birthday complete the first step, so splash moves on to the second.
        assertResumesAt(AddHightWorkActivity.class, new Gson().toJson(draft));
        draft.setHeight(180);
        draft.setMonthlyPaySection("10-15");
        // Height and pay together complete the second step.
        assertResumesAt(AddSchoolAdressActivity.class, new Gson().toJson(draft));
        draft.setEducation("3");
        draft.setBelongProvince("浙江省");
        draft.setBelongCity("杭州市");
        draft.setHeadImageUrl(RetrofitClient.getBaseUrl() + "storage/seed/a.png");
        // Education, province, city and an avatar URL leave only the name missing, so the name
        // step opens.
        AddHeaderNameActivity header = assertResumesAt(AddHeaderNameActivity.class, new Gson().toJson(draft));

        TextView name = header.findViewById(R.id.et_name);
        // A one-character name keeps next unlit.
        name.setText("王");
        assertNextOff(header);
        name.setText("赌博王");
        // Tapped directly rather than through tapNext: the name is rejected with a toast and no
        // screen starts.
        tap(header.findViewById(R.id.tv_next));
        assertEquals("你的姓名中包含敏感词", lastToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        name.setText("王浩");
        tapNext(header);
        next(NameCertificationActivity.class);
        assertEquals("王浩", draft().getUserName());
        // The draft as the app itself saved it, now holding the name, resumes at certification.
        assertResumesAt(NameCertificationActivity.class, SPUtils.getInstance().getString("message"));
        logIn("13700000702");   // the same phone logging in again resumes it too
        next(NameCertificationActivity.class);
    }

    // ---------------------------------------------------------------- helpers

    private static <T extends Activity> T assertResumesAt(Class<T> step, String draft) {
        // Writes the draft, then clears the started activities so that next only sees what this
        // splash starts; setup runs create, start and resume.
        SPUtils.getInstance().put("message", draft);
        shadowOf(app()).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next(step);
    }

    /**
     * Parses the saved draft preference as a MessageRequest; each call reads the current value
     * afresh.
     */
    private static MessageRequest draft() {
        return new Gson().fromJson(SPUtils.getInstance().getString("message"), MessageRequest.class);
    }

    /** A user's tap; the main looper then runs what it posted (ButterKnife's click debounce re-arms there). */
    private static void tap(View view) {
        // Clicks first and then idles the main looper, so work the click posted runs before the
        // test goes on.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Next is off: it is not lit and tapping it starts nothing. */
    private static void assertNextOff(Activity step) {
        assertFalse(step.findViewById(R.id.tv_next).isSelected());
        // The queue is cleared before tapping so that a screen started earlier is not taken for
        // one this tap started.
        shadowOf(app()).clearNextStartedActivities();
        tap(step.findViewById(R.id.tv_next));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    private static void tapNext(Activity step) {
        // Fails unless next is lit, then taps it.
        assertTrue(step.findViewById(R.id.tv_next).isSelected());
        tap(step.findViewById(R.id.tv_next));
    }

    /** Turns a wheel dialog (shown under tag) to position and confirms. */
    private static void pickWheel(FragmentActivity host, String tag, int position) {
        // The wheel is a dialog fragment, so its dialog only exists once the fragment manager has
        // added it under the tag.
        waitUntil(tag + " wheel", () -> host.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Dialog dialog = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_wheel)).setValue(position);
        tap(dialog.findViewById(R.id.tv_sure));
    }

    /** Turns a picker wheel as a user's scroll does: the value changes and its listener hears it. */
    private static void scroll(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        // NumberPicker.setValue does not notify the change listener, so the listener the shadow
        // recorded is called by hand with the old and new values.
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(wheel, old, value);
        }
    }

    /** 相册 in SelectMyPhotoDialog; PictureSelector answers with a square crop of a taller picture. */
    private static void pickAvatar(FragmentActivity host) throws IOException {
        waitUntil("photo dialog", () -> host.getSupportFragmentManager().findFragmentByTag("selectPhoto") != null);
        // Zeroes DoubleUtils' static lastClickTime so that the time of earlier taps in this run
        // does not affect the album tap.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(app()).clearNextStartedActivities();
        tap(((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("selectPhoto")).getDialog()
                .findViewById(R.id.tv_album));
        // The album tap must start a screen for result; the test answers it itself instead of
        // running the picker.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(188, request.requestCode);
        // The media carries a 90×160 original and a 120×120 crop, marked as cut. These sizes
        // reappear in the stored URLs.
        LocalMedia media = new LocalMedia();
        media.setPath(png("picked", 90, 160));
        media.setRealPath(media.getPath());
        media.setCutPath(png("crop", 120, 120));
        media.setCut(true);
        returnPicture(host, request, media);
    }

}
