/*
 * Renders three adapters inside a bare AppCompatActivity that Robolectric builds, then checks what
 * their rows or pages show. Chat messages and pager pages are built from JSON, with images as
 * Base64 PNGs made here, so each decoded bitmap's width and height can be compared with the size
 * it was made at. The chat and pager tests lay out a real RecyclerView or ViewPager at a fixed
 * size so that their children exist. The quote test instead calls onCreateViewHolder and
 * onBindViewHolder directly, binding one holder twice. The chat test stores user id "1" in
 * AppSession, and it expects rows from sender "1" on the own side and rows from sender "2" on the
 * other side.
 */
package com.valrilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.valrilor.adapter.ChatAdapter;
import com.valrilor.adapter.FullScreenImageAdapter;
import com.valrilor.adapter.QuoteAdapter;
import com.valrilor.dto.BookingDTO;
import com.valrilor.dto.ChatMessageDTO;
import com.valrilor.dto.LoginDTO;
import com.valrilor.utils.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.imageio.ImageIO;

/** ChatAdapter and QuoteAdapter rows and FullScreenImageAdapter pages, hosted in a plain AppCompatActivity. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own freshly set-up
     * activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Writes a w×h RGB image, which is all black because a new BufferedImage is zero-filled, as
     * PNG and returns the bytes as Base64. Only the size matters to the checks: png(3, 2) is read
     * back as "[3, 2]".
     */
    private static String png(int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /**
     * Encodes the UTF-8 bytes, so non-ASCII text such as "é" survives the round trip. The chat
     * rows are expected to show the decoded text.
     */
    private static String b64(String text) throws Exception {
        return Base64.getEncoder().encodeToString(text.getBytes("UTF-8"));
    }

    /**
     * Builds the DTO through Gson so that each value lands under the JSON key the DTO maps. A null
     * argument leaves its key out entirely, so the field stays absent rather than becoming "". For
     * example, msg("2", null, "x", "t", null, null) yields
     * {"sender_id":"2","message":"x","created_at":"t"}.
     */
    private static ChatMessageDTO msg(String sender, String file, String message, String createdAt, String status, String seen) {
        String[] v = {sender, file, message, createdAt, status, seen};
        String[] k = {"sender_id", "file", "message", "created_at", "status", "messageseen"};
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < k.length; i++) {
            // A comma goes in only once something follows the opening brace, which is when the
            // length is above 1. Gson.toJson quotes and escapes both the key and the value.
            if (v[i] != null) json.append(json.length() > 1 ? "," : "").append(new Gson().toJson(k[i])).append(':').append(new Gson().toJson(v[i]));
        }
        return new Gson().fromJson(json.append('}').toString(), ChatMessageDTO.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /**
     * Robolectric's shadow records which resource the status icon's drawable was created from, so
     * it can be compared with R.drawable ids.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns null when the ImageView has no drawable, which Arrays.toString prints as "null";
     * otherwise it returns {width, height} of the bitmap.
     */
    private static int[] size(ImageView iv) {
        BitmapDrawable d = (BitmapDrawable) iv.getDrawable();
        return d == null ? null : new int[]{d.getBitmap().getWidth(), d.getBitmap().getHeight()};
    }

    @Test
    public void chatRowsShowOnTheirSidesWithStatusAndDate() throws Exception {
        new AppSession(activity).setUser(new Gson().fromJson("{\"data\":{\"user_id\":\"1\"}}", LoginDTO.class));
        // The own rows cover status "send", a null status with seen "1", "sent" with seen "1", and
        // "" with seen "0". They are expected to show a clock, a double tick, a double tick and a
        // single tick. A full timestamp is expected back as day, month abbreviation, year and
        // 12-hour time, while a short time string, or any text when the status is "date", is shown
        // unchanged.
        ArrayList<ChatMessageDTO> list = new ArrayList<>(Arrays.asList(
                msg("1", "", b64("Héllo driver"), "10:15 AM", "send", null),
                msg("1", png(3, 2), "", "2024-03-05 14:07:00", null, "1"),
                msg("1", null, b64("Seen?"), "10:16 AM", "sent", "1"),
                msg("1", null, b64("Not yet"), "2024-03-05 14:08:00", "", "0"),
                msg("2", null, b64("On my way"), "2024-03-05 09:30:00", null, null),
                msg("2", png(4, 5), null, "Today", "date", null)));
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new ChatAdapter(activity, list, null, null));
        activity.setContentView(rv);
        // The exact 1000×5000 size is tall enough for all six rows to be laid out.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
        View[] row = new View[list.size()];
        for (int i = 0; i < row.length; i++) row[i] = rv.findViewHolderForAdapterPosition(i).itemView;

        // Own messages: right side, decoded text or image, status icon and date.
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, shown(row[i], R.id.ll_chat_me));
            assertEquals(View.GONE, shown(row[i], R.id.ll_chat_from));
        }
        assertEquals("Héllo driver", text(row[0], R.id.tv_my_msg));
        assertEquals(View.GONE, shown(row[0], R.id.ll_image_me));
        assertEquals(R.drawable.clock, icon(row[0]));
        assertEquals("10:15 AM", text(row[0], R.id.tv_mychat_date));

        assertEquals(View.VISIBLE, shown(row[1], R.id.ll_image_me));
        assertEquals(View.GONE, shown(row[1], R.id.tv_my_msg));
        // The image row shows the PNG decoded at its made size, 3×2, with the text view gone.
        assertEquals("[3, 2]", Arrays.toString(size(row[1].findViewById(R.id.iv_capture_me))));
        assertEquals(R.drawable.ic_double, icon(row[1]));
        assertEquals("05 Mar 2024 02:07 PM", text(row[1], R.id.tv_mychat_date));

        assertEquals(R.drawable.ic_double, icon(row[2]));
        assertEquals(R.drawable.single, icon(row[3]));
        assertEquals("Not yet", text(row[3], R.id.tv_my_msg));
        assertEquals("05 Mar 2024 02:08 PM", text(row[3], R.id.tv_mychat_date));

        // The other sender's messages: left side, formatted date unless status "date".
        for (int i = 4; i < 6; i++) {
            assertEquals(View.VISIBLE, shown(row[i], R.id.ll_chat_from));
            assertEquals(View.GONE, shown(row[i], R.id.ll_chat_me));
        }
        assertEquals("On my way", text(row[4], R.id.tv_other_msg));
        assertEquals(View.GONE, shown(row[4], R.id.ll_image_other));
        assertEquals("05 Mar 2024 09:30 AM", text(row[4], R.id.tv_otherchat_date));
        assertEquals(View.VISIBLE, shown(row[5], R.id.ll_image_other));
        assertEquals(View.GONE, shown(row[5], R.id.tv_other_msg));
        assertEquals("[4, 5]", Arrays.toString(size(row[5].findViewById(R.id.iv_capture_from))));
        assertEquals("Today", text(row[5], R.id.tv_otherchat_date));
    }

    @Test
    public void quoteRowReboundToAnUnratedDriverShowsNoStars() {
        // The second driver's rating is an empty string rather than a number.
        ArrayList<BookingDTO.Data> quotes = new ArrayList<>(Arrays.asList(
                new Gson().fromJson("{\"drivername\":\"A\",\"rating\":\"4.5\"}", BookingDTO.Data.class),
                new Gson().fromJson("{\"drivername\":\"B\",\"rating\":\"\"}", BookingDTO.Data.class)));
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) new QuoteAdapter(activity, quotes, null, null, null);
        // The LinearLayout only serves as the parent for inflating the row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new LinearLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        RatingBar stars = holder.itemView.findViewById(R.id.ratingBar);
        assertEquals(4.5f, stars.getRating(), 0f);
        // Rebinding the same holder must reset the stars to 0 instead of keeping 4.5 from the
        // previous driver.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(0f, stars.getRating(), 0f);
    }

    @Test
    public void fullScreenPagerShowsOnePagePerEntryMalformedLeftBlank() throws Exception {
        ViewPager pager = new ViewPager(activity);
        // By default a ViewPager keeps only one page on each side of the current one. A limit of 3
        // makes all three pages exist while page 0 is shown.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new FullScreenImageAdapter(activity, Arrays.asList(
                "{\"img\":\"" + png(3, 2) + "\"}", "not json", "{\"img\":\"" + png(6, 7) + "\"}"), null));
        activity.setContentView(pager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 400, 600);

        // The malformed middle entry still gets a page, so there is one child per entry.
        assertEquals(3, pager.getChildCount());
        ImageView[] page = new ImageView[3];
        // Child order need not follow page order, so each page is indexed by its left edge divided
        // by the 400 px width; a page at left 800 goes to index 2.
        for (int i = 0; i < 3; i++) page[pager.getChildAt(i).getLeft() / 400] = (ImageView) pager.getChildAt(i);
        assertEquals("[3, 2]", Arrays.toString(size(page[0])));
        assertNull(page[1].getDrawable());
        assertEquals("[6, 7]", Arrays.toString(size(page[2])));
        // The blank page still spans the full pager width.
        assertEquals(400, page[1].getWidth());
    }
}
