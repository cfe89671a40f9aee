/*
 * Drives the certification screens end to end on Robolectric against the backend server the base
 * class starts. It covers the real-name check during registration, the same check later from the
 * certification centre including a failed face check, and an education certificate that ends under
 * review. A camera shadow hands real JPEG bytes to the picture callback so the photo steps write
 * files. Helpers create users through the API, tap views and run the main looper, and answer
 * PictureSelector requests.
 */
package com.alletia.engagement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.hardware.Camera;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alletia.engagement.bean.request.MessageRequest;
import com.alletia.engagement.bean.response.ValidateTokenBean;
import com.alletia.engagement.net.APIService;
import com.alletia.engagement.net.RetrofitClient;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.activity.CameraActivity;
import com.alletia.engagement.ui.activity.CertificationActivity;
import com.alletia.engagement.ui.activity.CertificationCenterActivity;
import com.alletia.engagement.ui.activity.HomeActivity;
import com.alletia.engagement.ui.activity.NameCertificationActivity;
import com.alletia.engagement.ui.activity.NameNoMessageActivity;
import com.alletia.engagement.ui.activity.SplashActivity;
import com.alletia.engagement.ui.fragment.MainMineFragment;
import com.alletia.engagement.view.CameraPreview;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: real-name certification (during and after registration) and education certification. */
@Config(shadows = CertificationTest.PhotoCamera.class)
public class CertificationTest extends AppTestCase {

    /** Robolectric's ShadowCamera; its takePicture hands the JPEG callback a real picture (the plain shadow hands no bytes). */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * The Camera this shadow belongs to, handed back to the JPEG callback.
         */
        @RealObject
        private Camera camera;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The base shadow runs with no JPEG callback. A 64×48 picture compressed at quality 90
            // is then delivered here, so screens that save the JPEG get real bytes.
            super.takePicture(shutter, raw, null);
            if (jpeg != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                jpeg.onPictureTaken(bytes.toByteArray(), camera);
            }
        }
    }

    @After
    public void leave() {
        // JUnit runs subclass @After methods first, so this runs before the base class's
        // closeScreens; idling lets work posted by the IM sign-out finish.
        ChatIMUtil.getInstance().outLogin();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registration's last step: ID card on the rear camera → idCardIdentity → selfie (type 1) → faceContrast → addPersonInfo → home. */
    @Test
    public void realNameDuringRegistrationEndsOnHome() {
        logIn("13700000801");
        MessageRequest draft = new MessageRequest();
        draft.setGender("2");
        draft.setBirthday("1994-09-12");
        draft.setHeight(165);
        draft.setMonthlyPaySection("10-15");
        draft.setEducation("3");
        draft.setBelongProvince("浙江省");
        draft.setBelongCity("杭州市");
        draft.setUserName("陈静怡");
        // A registration draft is saved as JSON under "message". With it and the login token
        // present, the test expects the splash screen to open NameCertificationActivity.
        SPUtils.getInstance().put("message", new Gson().toJson(draft));
        // Clears activities started during logIn so nextIntent only matches what the splash screen
        // starts.
        shadowOf(app()).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<NameCertificationActivity> idCardScreen =
                Robolectric.buildActivity(NameCertificationActivity.class, nextIntent(NameCertificationActivity.class)).setup();
        NameCertificationActivity idCard = idCardScreen.get();

        // The ID card screen opens camera 0, while takeSelfie expects camera 1.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(((FrameLayout) idCard.findViewById(R.id.camera_preview)).getChildAt(0) instanceof CameraPreview);
        // A pause and resume must leave exactly one preview in the frame.
        idCardScreen.pause().resume();
        assertEquals("one preview after a pause", 1, ((FrameLayout) idCard.findViewById(R.id.camera_preview)).getChildCount());
        assertEquals(View.GONE, idCard.findViewById(R.id.tv_send).getVisibility());
        // The first take shows the picture, and tv_replay discards it and hides tv_send again; the
        // second take is the one uploaded.
        tap(idCard.findViewById(R.id.tv_sure));
        assertEquals(View.VISIBLE, idCard.findViewById(R.id.image).getVisibility());
        tap(idCard.findViewById(R.id.tv_replay));
        assertEquals(View.GONE, idCard.findViewById(R.id.tv_send).getVisibility());
        tap(idCard.findViewById(R.id.tv_sure));
        // url is the screen's private field, read by reflection to find the saved file.
        File photo = new File(ReflectionHelpers.<String>getField(idCard, "url"));
        assertEquals("the ID card stays in the app's own storage", app().getCacheDir(), photo.getParentFile());
        assertTrue(photo.isFile());
        // With the storage address unreachable the upload fails with a toast, and the retry below
        // reuses the same photo, so the file must survive a failed upload.
        withStorageUnreachable(() -> {
            tap(idCard.findViewById(R.id.tv_send));
            waitForToast("文件上传失败");
        });
        tap(idCard.findViewById(R.id.tv_send));

        // The selfie screen gets type 1 and the server URL of the uploaded card.
        Intent selfie = nextIntent(CameraActivity.class);
        assertFalse("the uploaded ID card is not kept", photo.exists());
        assertEquals(1, selfie.getIntExtra("type", 0));
        String idCardUrl = selfie.getStringExtra("url");
        assertTrue(idCardUrl, idCardUrl.startsWith(RetrofitClient.getBaseUrl() + "storage/"));
        takeSelfie(selfie);
        // After the face check and profile save, the app reaches home, and both the saved flags
        // and the server's record show the user authenticated with this card and name.
        next(HomeActivity.class);
        assertTrue(SPUtils.getInstance().getBoolean("isAuth"));
        assertEquals("1", SPUtils.getInstance().getString("status"));
        ValidateTokenBean.MyInfoBean info = api().validateTokenExpired().blockingFirst().getData().getMyInfo();
        assertTrue(info.isAuth());
        assertEquals(idCardUrl, info.getIdentityCardUrl());
        assertEquals("陈静怡", info.getUserName());
    }

    /** Mine → centre → cv_name → NameNoMessageActivity → CameraActivity type 2: a failed face check, then a passing one → home. */
    @Test
    public void realNameAfterRegistrationFromTheCentre() {
        // centre creates a user without certifications and opens the certification centre through
        // the app.
        ActivityController<CertificationCenterActivity> centre = centre("13700000802");
        assertEquals("立即认证", text(centre.get(), R.id.tv_rz_name));
        tap(centre.get().findViewById(R.id.cv_name));
        NameNoMessageActivity idCard = next(NameNoMessageActivity.class);
        tap(idCard.findViewById(R.id.tv_sure));
        // Taking the photo switches the status text.
        assertEquals("确认照片清晰后点击提交认证", text(idCard, R.id.tv_statu));
        tap(idCard.findViewById(R.id.tv_send));
        Intent selfie = nextIntent(CameraActivity.class);
        assertEquals(2, selfie.getIntExtra("type", 0));
        // The ID card screen closes itself once it hands off to the selfie screen.
        assertTrue(idCard.isFinishing());

        // a face check that fails: the stand-in compares no faces, it refuses an ID-card picture it never stored
        Intent mismatch = new Intent(selfie).putExtra("url", RetrofitClient.getBaseUrl() + "storage/someone-else.jpg");
        takeSelfie(mismatch);
        waitForToast("认证失败");
        // The failure leaves the user unauthenticated both in SPUtils and on the server.
        assertFalse(SPUtils.getInstance().getBoolean("isAuth"));
        assertFalse(api().validateTokenExpired().blockingFirst().getData().getMyInfo().isAuth());

        takeSelfie(selfie);
        next(HomeActivity.class);
        assertTrue(SPUtils.getInstance().getBoolean("isAuth"));
        assertTrue(api().validateTokenExpired().blockingFirst().getData().getMyInfo().isAuth());
        // Stopping and restarting the centre is expected to make it show the new status.
        centre.pause().stop().restart().resume();
        assertEquals("已认证", text(centre.get(), R.id.tv_rz_name));
    }

    /** cv_education → CertificationActivity: photo with crop → upload → tv_sure → 请等待审核; the centre then shows 审核中. */
    @Test
    public void educationCertificateGoesToReview() throws IOException {
        ActivityController<CertificationCenterActivity> centre = centre("13700000803");
        assertEquals("立即认证", text(centre.get(), R.id.tv_rz_education));
        tap(centre.get().findViewById(R.id.cv_education));
        CertificationActivity certificate = next(CertificationActivity.class);
        // The centre goes to the background while the certificate screen is on top, as it would on
        // a device.
        centre.pause().stop();

        // Submitting before a photo is uploaded does not close the screen.
        tap(certificate.findViewById(R.id.tv_sure));
        assertFalse(certificate.isFinishing());
        // A path with no file makes the upload fail, and tv_sure stays unselected.
        photograph(certificate, new File(app().getCacheDir(), "gone.png").getPath());
        waitForToast("文件上传失败");
        assertFalse(certificate.findViewById(R.id.tv_sure).isSelected());

        photograph(certificate, png("certificate", 245, 155));
        waitForToast("上传成功");
        // tv_sure turning selected is taken as the sign that the certificate is uploaded and can
        // be submitted.
        waitUntil("certificate shown", () -> certificate.findViewById(R.id.tv_sure).isSelected());
        tap(certificate.findViewById(R.id.tv_sure));
        waitForToast("请等待审核");
        assertTrue(certificate.isFinishing());
        // Status 2 is what both SPUtils and the server hold after submission, and the certificate
        // URL points into the server's storage.
        assertEquals(2, SPUtils.getInstance().getInt("graduationAuthStatus"));
        ValidateTokenBean.MyInfoBean info = api().validateTokenExpired().blockingFirst().getData().getMyInfo();
        assertEquals(2, info.getGraduationAuthStatus());
        assertTrue(String.valueOf(info.getGraduationCertificateUrl()).startsWith(RetrofitClient.getBaseUrl() + "storage/"));

        // Brought back, the centre shows 审核中, and a second tap on cv_education starts no screen.
        centre.restart().resume();
        assertEquals("审核中", text(centre.get(), R.id.tv_rz_education));
        shadowOf(app()).clearNextStartedActivities();
        tap(centre.get().findViewById(R.id.cv_education));
        assertNull("under review: no second submission", shadowOf(app()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    private static APIService api() {
        return RetrofitClient.getInstance().getApi();
    }

    /** A user registered without real-name or education certification logs in: Home → Mine → ll_authen → the centre. */
    private static ActivityController<CertificationCenterActivity> centre(String phone) {
        Map<String, String> login = new HashMap<>();
        login.put("userPhone", phone);
        // The code request and login happen at the API level, without any screen.
        api().getVerificationCode(login).blockingFirst();
        login.put("verificationCode", server.smsCode(phone));
        // The token stays in SPUtils only while the profile is saved and is then emptied. That way
        // logIn's wait for a non-empty token sees the token its own screen login stores.
        SPUtils.getInstance().put("token", api().login(login).blockingFirst().getData().getJwtVO().getToken());
        Map<String, String> profile = new HashMap<>();
        profile.put("userName", "周明远");
        profile.put("gender", "1");
        profile.put("birthday", "1991-03-02");
        profile.put("height", "178");
        profile.put("education", "4");
        api().addPersonInfo(profile).blockingFirst();
        SPUtils.getInstance().put("token", "");

        logIn(phone);
        HomeActivity home = next(HomeActivity.class);
        tap(home.findViewById(R.id.navigation_mine));
        // The test waits until a MainMineFragment with a view exists before tapping ll_authen
        // inside it.
        waitUntil("mine tab", () -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MainMineFragment && f.getView() != null));
        tap(home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainMineFragment).findFirst().get()
                .getView().findViewById(R.id.ll_authen));
        return Robolectric.buildActivity(CertificationCenterActivity.class, nextIntent(CertificationCenterActivity.class)).setup();
    }

    /** Front camera: 拍照（2/2） takes the selfie, 提交 uploads it for the face check. */
    private void takeSelfie(Intent intent) {
        ActivityController<CameraActivity> screen = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        // A pause and resume before taking the picture must still leave one preview.
        CameraActivity camera = screen.pause().resume().get();
        assertEquals(1, ((FrameLayout) camera.findViewById(R.id.camera_preview)).getChildCount());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals("请将脸部置入框内", text(camera, R.id.tv_name));
        assertEquals("拍照（2/2）", text(camera, R.id.tv_sure));
        // The first tap takes the picture and turns the button into 提交; the second tap submits it.
        tap(camera.findViewById(R.id.tv_sure));
        assertEquals("提交", text(camera, R.id.tv_sure));
        tap(camera.findViewById(R.id.tv_sure));
    }

    /** iv_sfz_up opens PictureSelector's camera (909, cropped); it answers with the picture at path. */
    private static void photograph(CertificationActivity host, String path) {
        // Resets PictureSelector's click guard so a photograph call made shortly after another is
        // not dropped as a double click.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(app()).clearNextStartedActivities();
        tap(host.findViewById(R.id.iv_sfz_up));
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(909, request.requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        media.setCutPath(path);
        // The cropped path equals the original, so whichever path the screen reads points at the
        // same file.
        media.setCut(true);
        returnPicture(host, request, media);
    }


    /** A user's tap; the main looper then runs what it posted (ButterKnife's click debounce re-arms there). */
    private static void tap(View view) {
        view.performClick();
        // Idling after the click runs posted work, including ButterKnife re-enabling clicks, so
        // the next tap is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
