/*
 * Drives the app's social screens end to end under Robolectric against a stub server, checking
 * both what the screens show and what the server's store holds afterwards. Each test places the
 * device with at(), signs users in, and walks screens with static helpers that go through the 我的
 * tab, publish posts, open a post's detail and send comments, then waits on conditions read from
 * views or from server.store(). Screens are stacked with next(), and returnTo() hands a finished
 * screen's result back to its starter between pause and resume. Post texts carry the phone number,
 * so a lookup by content finds one post.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.SocialDynamicActivity;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.systemmessage.SystemMessageActivity;
import com.solsavo.com.fragment.NearByUserFragment;
import com.solsavo.com.fragment.SocialContactFragment;
import com.solsavo.com.fragment.SocialDynamicFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import javax.imageio.ImageIO;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.jpush.android.api.JPushInterface;
import stubserver.Store;

/**
 * The social jobs: the feed and the people nearby, publishing, a post's detail with its comments,
 * the personal pages with follows and visitors, and the message centre.
 */
public class SocialJobsTest extends AppTestCase {

    /**
     * Static, so every test instance draws its spot from this one sequence rather than a fresh
     * seed.
     */
    private static final Random RANDOM = new Random();

    /** A spot of its own for each test, so that its users are the nearest to each other. */
    private double lat = 40 + RANDOM.nextDouble() * 5;
    /**
     * nextDouble() is in [0, 1), so the latitude lands in [40, 45) and the longitude in [80, 85)
     * degrees; JUnit builds a new instance for each test method, so each test draws its spot anew.
     */
    private double lng = 80 + RANDOM.nextDouble() * 5;

    /** The device's position: north of the test's spot by the given metres. */
    private void at(int metresNorth) {
        // Dividing by 111195 turns metres into degrees of latitude: at(350) adds 350 / 111195 ≈
        // 0.003148° while the longitude stays, and %.6f keeps about a tenth of a metre. Locale.US
        // keeps a dot as the decimal separator, so the comma-separated fields stay intact. Being a
        // system property, the position stays set for later logins until at() is called again.
        System.setProperty("amap.location", String.format(Locale.US,
                "%.6f,%.6f,新疆维吾尔自治区,乌鲁木齐市,天山区,650102,0991,乌鲁木齐市天山区", lat + metresNorth / 111195.0, lng));
    }

    /** The 我的 tab. */
    static View myTab(MainActivity main) {
        // The fragment is looked up by tag "my" after the click, so the click must have shown it;
        // its root view serves the row lookups in myPage and social.
        click(main, R.id.rb_main_my);
        return main.getSupportFragmentManager().findFragmentByTag("my").getView();
    }

    /** 我的 → 个人主页. */
    static PersonalHomePageActivity myPage(MainActivity main) {
        // next() is given main as the screen the personal page was started from.
        click(myTab(main).findViewById(R.id.llPersonalHomePage));
        return next(main, PersonalHomePageActivity.class);
    }

    /** 我的 → 社交动态, with the feed loaded. */
    static SocialDynamicActivity social(MainActivity main) {
        click(myTab(main).findViewById(R.id.ll_social_entrance));
        return next(main, SocialDynamicActivity.class);
    }

    /**
     * The SocialContactFragment at fragment_social_contact holds the tab pages as child fragments,
     * and the first one of the asked type is returned. When none matches, an AssertionError fails
     * the test with the type's simple name, for example "no NearByUserFragment"; the 附近 page is
     * searched only after its tab has been selected.
     */
    static <T extends Fragment> T page(SocialDynamicActivity social, Class<T> type) {
        SocialContactFragment contact = (SocialContactFragment) social.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_social_contact);
        for (Fragment f : contact.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView feed(SocialDynamicActivity social) {
        // NearByUserFragment uses the same id rv_social_dynamic, so the list is searched within
        // the feed page rather than the whole activity.
        return page(social, SocialDynamicFragment.class).getView().findViewById(R.id.rv_social_dynamic);
    }

    /** The row of a list whose view of this id shows exactly this text, or null. */
    static View row(ViewGroup list, int id, String text) {
        // Walks only the list's current children; for a RecyclerView these are the rows laid out,
        // so a row scrolled off is not found and null comes back. Rows without the id are skipped,
        // the match is exact, and on duplicates the first child wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static View post(ViewGroup list, String content) {
        // Posts are told apart by their body text alone.
        return row(list, R.id.tv_content, content);
    }

    static String nickname(String phone) {
        // The nickname the tests expect for a phone: 用户 and its last four characters, so
        // 13800001234 gives 用户1234; a phone shorter than four characters throws
        // StringIndexOutOfBoundsException.
        return "用户" + phone.substring(phone.length() - 4);
    }

    static Store.User user(String phone) {
        return server.store().userByPhone(phone);
    }

    static Store.Post serverPost(String content) {
        // Holds the store's monitor during the scan, as the notice insertion in job 5 does when
        // writing. Gives the first post whose content equals the text, or null once it is gone,
        // which is how the deletion in job 1 is awaited.
        synchronized (server.store()) {
            return server.store().posts.values().stream().filter(p -> p.content.equals(content)).findFirst().orElse(null);
        }
    }

    /** Back from the finished screen: its result is handed to the one that started it, which resumes. */
    static void returnTo(Activity from, Activity finished) {
        // The finished screen must already be finishing, so callers wait for that first, as
        // publish() does.
        assertTrue(finished.isFinishing());
        // Pause, result, resume in this order, as a starter receives a result while paused and
        // then resumes; the personal page in job 2 reloads on return and then shows the new post.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(from);
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(from);
        // Gives 100 ms of idling so work queued by the resume can run before the caller reads
        // views.
        idle(100);
    }

    /** Publishes a text post from one's page (个人主页 → 发布); the page is left open. */
    static PersonalHomePageActivity publish(MainActivity main, String text) {
        PersonalHomePageActivity page = myPage(main);
        click(page, R.id.iv_publish);
        PublishSocialActivity publish = next(page, PublishSocialActivity.class);
        type(publish, R.id.et_social_content, text);
        click(publish, R.id.btn_social_sure_publish);
        // The publish screen finishes once the post has gone out; waiting for that keeps
        // returnTo's finishing check from failing while the request is still pending.
        waitFor("the post to go out", publish::isFinishing);
        returnTo(page, publish);
        // The page is returned still open, so a caller can go on from it; callers that only need
        // the post ignore it.
        return page;
    }

    /** From the feed to a post's detail, loaded once the device is located. */
    static SocialDynamicDetailActivity detail(SocialDynamicActivity social, String content) {
        // Two waits: the post has to reach the feed before its row can be tapped, and the detail
        // fills tv_content only once its load answers, so the caller gets the detail with the
        // content shown.
        waitFor("the post in the feed", () -> post(feed(social), content) != null);
        click(post(feed(social), content));
        SocialDynamicDetailActivity detail = next(social, SocialDynamicDetailActivity.class);
        waitFor("the post's detail", () -> text(detail, R.id.tv_content).equals(content));
        return detail;
    }

    /** Writes in the comment box the screen opened and sends it. */
    static void send(Activity screen, String text) {
        // Sets the text directly instead of typing, then taps the dialog's send; the comment box
        // must already be open, which callers do by tapping tv_comment_btn or a comment row first.
        // An empty text is sent as is, which job 3 uses to check that nothing reaches the server.
        EditText box = screen.findViewById(R.id.ed_comment_btn);
        box.setText(text);
        click(screen.findViewById(R.id.tv_comment_dialog));
    }

    static View comment(Activity detail, String content) {
        // A row of the detail's comment list matched on its exact text, null until it has loaded.
        return row(detail.findViewById(R.id.rv_social_dynamic_comment), R.id.tv_comment_content, content);
    }

    // ------------------------------------------------------------------------------------ job 1

    @Test
    public void theFeedShowsPostsAndPeopleNearbyLikesThemAndDeletesOnlyOnesOwn() {
        String bPhone = newPhone();
        String theirs = "对面的动态" + bPhone;
        // B stands at the test's spot and publishes; A is then placed 350 m north, so the feed and
        // the nearby list show B 350 m from A.
        at(0);
        publish(login(bPhone), theirs);

        String aPhone = newPhone();
        String mine = "我的动态" + aPhone;
        at(350);
        MainActivity main = login(aPhone);
        publish(main, mine);
        SocialDynamicActivity social = social(main);
        waitFor("both posts", () -> post(feed(social), theirs) != null && post(feed(social), mine) != null);

        View other = post(feed(social), theirs);
        assertEquals(nickname(bPhone), ((TextView) other.findViewById(R.id.tvNickName)).getText().toString());
        // The 350 m shows on the post's date line as " · 350m", while the nearby list below shows
        // it as 0.35km.
        assertTrue(((TextView) other.findViewById(R.id.tv_date)).getText().toString().endsWith(" · 350m"));
        // Another user's post offers no delete.
        assertEquals(View.GONE, other.findViewById(R.id.tv_delete_social_dynamic).getVisibility());

        // A like: counted on the post and kept by the server.
        click(other.findViewById(R.id.tv_zan));
        // The store keeps likes as keys userId|post|postId, so A's like of B's post is the key
        // built from A's id and the post's id.
        String like = user(aPhone).id + "|post|" + serverPost(theirs).id;
        waitFor("the like", () -> server.store().likes.contains(like));
        // The row is fetched again after the wait, so the count is read from the current view.
        assertEquals("1", ((TextView) post(feed(social), theirs).findViewById(R.id.tv_zan)).getText().toString());

        // One's own post has 删除, asked for again before it goes.
        View own = post(feed(social), mine);
        click(own.findViewById(R.id.tv_delete_social_dynamic));
        // The confirm button lives on the social screen, not in the row; the first tap only asks.
        click(social.findViewById(R.id.tv_delete_sure));
        waitFor("the post deleted", () -> serverPost(mine) == null);
        assertNull(post(feed(social), mine));
        // Deleting one's own post leaves the other user's post in the store.
        assertNotNull(serverPost(theirs));

        // 附近: the other user, 350 m away.
        TabLayout tabs = social.findViewById(R.id.social_tab_layout);
        // Tab 1 is 附近; the idle lets its page show before it is searched.
        tabs.getTabAt(1).select();
        idle(500);
        RecyclerView near = page(social, NearByUserFragment.class).getView().findViewById(R.id.rv_social_dynamic);
        waitFor("the people nearby", () -> row(near, R.id.tv_user_list_name, nickname(bPhone)) != null);
        View person = row(near, R.id.tv_user_list_name, nickname(bPhone));
        // B is first in the list, since only this test's users stand about 350 m apart at its own
        // random spot.
        assertEquals("0.35km", ((TextView) person.findViewById(R.id.tv_near_by_user_distance)).getText().toString());
        assertEquals(0, near.indexOfChild(person));
        // llBack closes the social screen.
        click(social, R.id.llBack);
        assertTrue(social.isFinishing());
    }

    // ------------------------------------------------------------------------------------ job 2

    @Test
    public void aPostWithPhotosIsUploadedAndShowsOnOnesPageAndInTheFeed() throws Exception {
        at(0);
        String phone = newPhone();
        String text = "今天的风景" + phone;
        MainActivity main = login(phone);
        PersonalHomePageActivity page = myPage(main);
        click(page, R.id.iv_publish);
        PublishSocialActivity publish = next(page, PublishSocialActivity.class);

        // Nothing written: refused before anything is sent.
        click(publish, R.id.btn_social_sure_publish);
        // The empty-content check runs before anything is sent and answers with a toast.
        assertEquals("内容不能为空", lastToast());

        // Two pictures from the album.
        BGASortableNinePhotoLayout grid = publish.findViewById(R.id.snpl_social_add_photos);
        // Two picked files fill two tiles; the count leaves the add tile out.
        choose(publish, pictures(2));
        assertEquals(2, grid.getItemCount());

        type(publish, R.id.et_social_content, text);
        click(publish, R.id.btn_social_sure_publish);
        waitFor("the post to go out", publish::isFinishing);
        // The server keeps the uploaded pictures' addresses as one comma-separated string; split
        // gives one URL per picture, and each must answer 200 when fetched, so each picture is
        // stored where the post points.
        String[] urls = serverPost(text).imageUrl.split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, c.getResponseCode());
        }

        // On one's page (reloaded on return) and in the feed, with both pictures.
        returnTo(page, publish);
        // returnTo above resumed the page, which then reloads; tvDynamicCount counts this user's
        // posts, 1 here.
        RecyclerView mine = page.findViewById(R.id.rvPersonalDynamic);
        waitFor("the post on the page", () -> post(mine, text) != null);
        assertEquals("1", text(page, R.id.tvDynamicCount));
        assertEquals(2, ((BGANinePhotoLayout) post(mine, text).findViewById(R.id.grid_nine_social)).getItemCount());
        // The same post in the social feed also shows both pictures.
        SocialDynamicActivity social = social(main);
        waitFor("the post in the feed", () -> post(feed(social), text) != null);
        assertEquals(2, ((BGANinePhotoLayout) post(feed(social), text).findViewById(R.id.grid_nine_social)).getItemCount());

        // Another post whose picture can't go up, the network being lost: the failure is shown
        // and the screen stays open.
        click(page, R.id.iv_publish);
        // A second publish screen from the same page, which is still open.
        PublishSocialActivity again = next(page, PublishSocialActivity.class);
        choose(again, pictures(1));
        type(again, R.id.et_social_content, text);
        // serverDown runs the block with the server unreachable; the picture upload then fails
        // with the 图片上传失败 toast and the screen is not closed.
        serverDown(() -> {
            click(again, R.id.btn_social_sure_publish);
            waitFor("the failed upload", () -> "图片上传失败".equals(lastToast()));
        });
        assertFalse(again.isFinishing());
    }

    /** Pictures from the album: the add tile, 从相册选择, the picker's answer. */
    private static void choose(PublishSocialActivity publish, ArrayList<String> pictures) {
        BGASortableNinePhotoLayout grid = publish.findViewById(R.id.snpl_social_add_photos);
        // The add tile is the grid's last child; tapping it opens a popup whose 从相册选择 entry starts
        // the picker for a result.
        click(grid.getChildAt(grid.getChildCount() - 1));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_choose_from_alblum));
        // The picker is not run: its intent is taken from the shadow, checked to name
        // BGAPhotoPickerActivity, and answered with RESULT_OK and the paths under
        // EXTRA_SELECTED_PHOTOS.
        ShadowActivity.IntentForResult picker = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        Intent chosen = new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", pictures);
        shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK, chosen);
        // Lets the publish screen add the returned paths to its grid.
        idle(100);
    }

    /** JPEG pictures on the device's storage. */
    private static ArrayList<String> pictures(int n) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        // The pictures go to DCIM on external storage, and mkdirs leaves a folder already there as
        // it is.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            // Each picture is 40 by 30 with one pixel set at (i, i), so the files differ; the
            // names social_0.jpg, social_1.jpg and so on repeat between calls, so a later call
            // overwrites earlier files, and n of 0 gives an empty list.
            BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            image.setRGB(i, i, 0x3366cc);
            File file = new File(dir, "social_" + i + ".jpg");
            ImageIO.write(image, "jpg", file);
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    // ------------------------------------------------------------------------------------ job 3

    @Test
    public void aPostsDetailTakesCommentsLikesAndRepliesToAComment() {
        at(0);
        String bPhone = newPhone();
        String text = "求推荐餐厅" + bPhone;
        // B publishes; A, at the same spot, finds the post in the feed and opens its detail.
        publish(login(bPhone), text);

        String aPhone = newPhone();
        MainActivity main = login(aPhone);
        SocialDynamicDetailActivity detail = detail(social(main), text);
        assertEquals(nickname(bPhone), text(detail, R.id.tvNickName));

        // An empty comment is not sent.
        click(detail, R.id.tv_comment_btn);
        // The box opened above is sent empty; after half a second no comment in the store targets
        // the post, and tv_close_dialog closes the box.
        send(detail, "");
        idle(500);
        assertTrue(server.store().comments.values().stream().noneMatch(c -> c.targetId.equals(serverPost(text).id)));
        click(detail.findViewById(R.id.tv_close_dialog));

        // A comment, then likes of the post and of the comment.
        click(detail, R.id.tv_comment_btn);
        send(detail, "老王餐厅不错");
        waitFor("the comment", () -> comment(detail, "老王餐厅不错") != null);
        // The count line carries the number of comments, 1 after the first.
        assertEquals("最新评论（1）", text(detail, R.id.tv_comment_number));
        click(detail, R.id.tv_zan);
        // The stored comment gives the post's id as targetId and its own id, used for the like
        // keys and as the replies' parent below.
        Store.Comment top = server.store().comments.values().stream()
                .filter(c -> c.content.equals("老王餐厅不错")).findFirst().get();
        String postLike = user(aPhone).id + "|post|" + top.targetId;
        waitFor("the post's like", () -> server.store().likes.contains(postLike));
        assertEquals("1", text(detail, R.id.tv_zan));
        click(comment(detail, "老王餐厅不错").findViewById(R.id.tv_zan_comment_item));
        // A comment's like uses the kind comment in the same key form as a post's like.
        String commentLike = user(aPhone).id + "|comment|" + top.id;
        waitFor("the comment's like", () -> server.store().likes.contains(commentLike));

        // Two replies to the comment (a tap on it), then all of them on their own screen.
        click(comment(detail, "老王餐厅不错"));
        // Tapping a comment turns the box into a reply to its writer: the hint reads 回复 and the
        // writer's nickname, here A's own.
        assertEquals("回复 " + nickname(aPhone), ((EditText) detail.findViewById(R.id.ed_comment_btn)).getHint().toString());
        send(detail, "人均多少？");
        waitFor("the reply", () -> texts(comment(detail, "老王餐厅不错")).contains("人均多少？"));
        click(comment(detail, "老王餐厅不错"));
        send(detail, "六十左右");
        // After two replies the comment's row shows a link to all of them, 查看全部2条评论, which opens
        // CommentListActivity.
        waitFor("both replies", () -> texts(comment(detail, "老王餐厅不错")).contains("查看全部2条评论"));
        click(comment(detail, "老王餐厅不错").findViewById(R.id.tv_comment_content_all));
        CommentListActivity replies = next(detail, CommentListActivity.class);
        // The reply screen counts the replies as "N 条回复".
        waitFor("the replies", () -> text(replies, R.id.tv_comment_size).equals("2 条回复"));
        assertTrue(texts(replies.findViewById(R.id.rv_social_dynamic_comment_child)).containsAll(
                java.util.Arrays.asList("人均多少？", "六十左右")));

        click(replies, R.id.tv_comment_btn);
        send(replies, "谢谢");
        waitFor("the third reply", () -> text(replies, R.id.tv_comment_size).equals("3 条回复"));
        // A reply sent from the reply screen is stored with the top comment as its parent.
        assertEquals(top.id, server.store().comments.values().stream()
                .filter(c -> c.content.equals("谢谢")).findFirst().get().parentId);
    }

    // ------------------------------------------------------------------------------------ job 4

    @Test
    public void personalPagesCountPostsRecordVisitorsAndFollowAndUnfollow() {
        at(0);
        String bPhone = newPhone();
        String text = "周末去爬山" + bPhone;
        publish(login(bPhone), text);

        // A visits B's page from the feed and follows B.
        String aPhone = newPhone();
        // A stands 2500 m north of B, and the post's date line on B's page then ends in " · 2km".
        at(2500);
        MainActivity main = login(aPhone);
        SocialDynamicActivity social = social(main);
        waitFor("the post in the feed", () -> post(feed(social), text) != null);
        click(post(feed(social), text).findViewById(R.id.ivHeadImage));
        OtherPersonalHomePageActivity other = next(social, OtherPersonalHomePageActivity.class);
        waitFor("B's page", () -> text(other, R.id.tvNickName).equals(nickname(bPhone)));
        // B's page opened from the post's head image shows one post and a button still offering +
        // 关注.
        assertEquals("1", text(other, R.id.tvDynamicCount));
        assertEquals("+ 关注", text(other, R.id.cb_item_attention));
        RecyclerView posts = other.findViewById(R.id.rvPersonalDynamic);
        assertTrue(((TextView) post(posts, text).findViewById(R.id.tv_date)).getText().toString().endsWith(" · 2km"));
        String aId = user(aPhone).id;
        String bId = user(bPhone).id;
        // The visit is recorded in the store as soon as A opens the page.
        assertTrue(server.store().visits.stream().anyMatch(v -> v.visitorId.equals(aId) && v.visitedId.equals(bId)));

        click(other, R.id.cb_item_attention);
        waitFor("the follow", () -> server.store().follows.stream()
                .anyMatch(f -> f.followerId.equals(aId) && f.followedId.equals(bId)));
        // The button's label flips to 已关注 once the follow is in the store.
        assertEquals("已关注", text(other, R.id.cb_item_attention));
        click(other, R.id.rlFans);
        PersonSocialUserListActivity fans = next(other, PersonSocialUserListActivity.class);
        waitFor("B's fans", () -> row(fans.findViewById(R.id.rv_user_list_social), R.id.tv_user_list_name,
                nickname(aPhone)) != null);
        assertEquals("粉丝", text(fans, R.id.tv_user_list_title_text));

        // B's own page: the post, one fan, the visitor; the lists of fans and visitors.
        main = login(bPhone);
        // B signs in again; the page shows one fan and one post.
        PersonalHomePageActivity page = myPage(main);
        waitFor("B's page", () -> text(page, R.id.tvFans).equals("1"));
        assertEquals("1", text(page, R.id.tvDynamicCount));
        assertEquals("0", text(page, R.id.tvVisitors));
        click(page, R.id.rlDynamic);
        OtherPersonalHomePageActivity mine = next(page, OtherPersonalHomePageActivity.class);
        waitFor("B's posts", () -> post(mine.findViewById(R.id.rvPersonalDynamic), text) != null);
        // The recent-visitors strip on B's page holds one head, A's.
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rvRecentVisitorsHead)).getAdapter().getItemCount());
        click(page, R.id.iv_more_visible);
        PersonSocialUserListActivity visitors = next(page, PersonSocialUserListActivity.class);
        waitFor("B's visitors", () -> row(visitors.findViewById(R.id.rv_user_list_social), R.id.tv_user_list_name,
                nickname(aPhone)) != null);
        assertEquals("访客", text(visitors, R.id.tv_user_list_title_text));

        // B follows A back from the fans list; A shows in B's follows (关注).
        click(page, R.id.rlFans);
        PersonSocialUserListActivity myFans = next(page, PersonSocialUserListActivity.class);
        RecyclerView list = myFans.findViewById(R.id.rv_user_list_social);
        waitFor("B's fans", () -> row(list, R.id.tv_user_list_name, nickname(aPhone)) != null);
        View fan = row(list, R.id.tv_user_list_name, nickname(aPhone));
        // B does not yet follow A, so A's row in B's fans list offers + 关注.
        assertEquals("+ 关注", ((TextView) fan.findViewById(R.id.cb_item_attention)).getText().toString());
        click(fan.findViewById(R.id.cb_item_attention));
        waitFor("the follow back", () -> server.store().follows.stream()
                .anyMatch(f -> f.followerId.equals(bId) && f.followedId.equals(aId)));
        // rlVisitors opens the list titled 关注, holding those B follows, now including A.
        click(page, R.id.rlVisitors);
        PersonSocialUserListActivity follows = next(page, PersonSocialUserListActivity.class);
        waitFor("B's follows", () -> row(follows.findViewById(R.id.rv_user_list_social), R.id.tv_user_list_name,
                nickname(aPhone)) != null);
        assertEquals("关注", text(follows, R.id.tv_user_list_title_text));

        // Unfollowing from A's page.
        click(row(follows.findViewById(R.id.rv_user_list_social), R.id.tv_user_list_name, nickname(aPhone)));
        // A's row opens A's page, whose button reads 已关注 since B follows A; tapping it removes the
        // follow from the store and turns the label back.
        OtherPersonalHomePageActivity aPage = next(follows, OtherPersonalHomePageActivity.class);
        waitFor("A's page", () -> text(aPage, R.id.cb_item_attention).equals("已关注"));
        click(aPage, R.id.cb_item_attention);
        waitFor("the unfollow", () -> server.store().follows.stream()
                .noneMatch(f -> f.followerId.equals(bId) && f.followedId.equals(aId)));
        assertEquals("+ 关注", text(aPage, R.id.cb_item_attention));
    }

    // ------------------------------------------------------------------------------------ job 5

    @Test
    public void theMessageCentreCountsAndListsCommentsFansLikesAndSystemNotices() throws Exception {
        at(0);
        String bPhone = newPhone();
        String text = "新开的咖啡店" + bPhone;
        MainActivity bMain = login(bPhone);
        // The push registration id went to the server at the start.
        String rid = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        // The user's jpushId on the server must equal the device's registration id before B posts.
        waitFor("the push id", () -> rid.equals(user(bPhone).jpushId));
        publish(bMain, text);

        // A comments on B's post, likes it and follows B.
        String aPhone = newPhone();
        MainActivity main = login(aPhone);
        SocialDynamicActivity social = social(main);
        SocialDynamicDetailActivity detail = detail(social, text);
        click(detail, R.id.tv_comment_btn);
        send(detail, "周末去试试");
        waitFor("the comment", () -> comment(detail, "周末去试试") != null);
        click(detail, R.id.tv_zan);
        click(detail, R.id.ivHeadImage);
        OtherPersonalHomePageActivity other = next(detail, OtherPersonalHomePageActivity.class);
        waitFor("B's page", () -> text(other, R.id.tvNickName).equals(nickname(bPhone)));
        click(other, R.id.cb_item_attention);
        // A's comment, like and follow each leave one message for B, so waiting for three covers
        // all of them, the follow coming last.
        waitFor("the follow", () -> server.store().messages.stream()
                .filter(m -> m.userId.equals(user(bPhone).id)).count() == 3);

        // B, with a notice the operator sends meanwhile.
        bMain = login(bPhone);
        Store st = server.store();
        // The notice goes straight into the store under its lock, with an id from nextId, and B's
        // screens pick it up along with the messages A's actions left.
        synchronized (st) {
            Store.Message notice = new Store.Message();
            notice.id = st.nextId();
            notice.userId = user(bPhone).id;
            notice.kind = "system";
            notice.title = "系统维护通知";
            notice.content = "今晚零点系统维护一小时";
            notice.time = System.currentTimeMillis();
            st.messages.add(notice);
        }
        SocialDynamicActivity bSocial = social(bMain);
        // A red dot on the social screen marks the unread messages.
        waitFor("the red dot", () -> bSocial.findViewById(R.id.iv_social_dynamic_message_dian).getVisibility() == View.VISIBLE);
        click(bSocial, R.id.iv_social_dynamic_message);
        MessageQueueActivity centre = next(bSocial, MessageQueueActivity.class);
        // Each kind shows one unread message: the comment, the fan, the like and the notice.
        waitFor("the counts", () -> text(centre, R.id.iv_message_comment_number).equals("1"));
        assertEquals("1", text(centre, R.id.iv_message_fans_number));
        assertEquals("1", text(centre, R.id.iv_message_zan_number));
        assertEquals("1", text(centre, R.id.iv_message_system_number));

        // The comment came in ten minutes ago.
        st.messages.stream().filter(m -> m.userId.equals(user(bPhone).id) && m.kind.equals("comment"))
                .forEach(m -> m.time -= 10 * 60 * 1000);
        // The comment message's time was moved back 10 × 60 × 1000 = 600000 ms just before, so its
        // entry in the list reads 10分钟前.
        click(centre, R.id.rl_comment_message);
        MessageQueueListActivity comments = next(centre, MessageQueueListActivity.class);
        waitFor("the comment message", () -> texts(comments.findViewById(R.id.rv_message_queue_list))
                .containsAll(java.util.Arrays.asList(nickname(aPhone), "周末去试试", "10分钟前")));
        assertEquals("评论消息", text(comments, R.id.tv_user_list_title_text));
        click(centre, R.id.rl_fans_message);
        MessageQueueListActivity fans = next(centre, MessageQueueListActivity.class);
        waitFor("the fan message", () -> texts(fans.findViewById(R.id.rv_message_queue_list)).contains(nickname(aPhone)));
        click(centre, R.id.rl_zan_message);
        MessageQueueListActivity likes = next(centre, MessageQueueListActivity.class);
        waitFor("the like message", () -> texts(likes.findViewById(R.id.rv_message_queue_list))
                .containsAll(java.util.Arrays.asList(nickname(aPhone), "点赞了你的动态")));
        click(centre, R.id.rl_system_message);
        // The notices are listed in rv_bankList on SystemMessageActivity.
        SystemMessageActivity system = next(centre, SystemMessageActivity.class);
        waitFor("the notice", () -> texts(system.findViewById(R.id.rv_bankList))
                .containsAll(java.util.Arrays.asList("系统维护通知", "今晚零点系统维护一小时")));

        // Read now: the centre opened again shows no counts.
        click(bSocial, R.id.iv_social_dynamic_message);
        // After each list has been opened, the counts are gone on reopening: the number views are
        // hidden.
        MessageQueueActivity read = next(bSocial, MessageQueueActivity.class);
        waitFor("the counts cleared", () -> read.findViewById(R.id.iv_message_comment_number).getVisibility() == View.GONE
                && read.findViewById(R.id.iv_message_system_number).getVisibility() == View.GONE);

        // The notices pulled again with the network lost: the spinner stops.
        SwipeRefreshLayout spinner = system.findViewById(R.id.swipe_refresh_layout);
        // The notice list's onRefresh is called directly while the server is down, and the spinner
        // must stop even though the load fails.
        serverDown(() -> {
            system.onRefresh();
            waitFor("the failed refresh", () -> !spinner.isRefreshing());
        });
    }
}
