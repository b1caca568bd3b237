/*
 * Binds a list of chat messages to RecyclerView rows. Each row holds a sent-by-me half and a
 * from-other half, and exactly one of them is shown. onBindViewHolder compares the logged-in
 * user's id from AppSession with the message's sender id, then fills that half from Base64 fields:
 * the attached image is decoded into a Bitmap and the text is decoded as UTF-8. The timestamp is
 * shown either as stored or through Utilities.formateCal, and only own messages get a delivery
 * icon. The rows read the same list that the constructor receives and the add methods extend.
 */
package com.valrilor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.R;
import com.valrilor.dto.ChatMessageDTO;
import com.valrilor.utils.AppSession;
import com.valrilor.utils.OnItemClickListener;
import com.valrilor.utils.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {

    /**
     * The caller's list itself, not a copy, so changes made through the add methods are visible to
     * the caller and to getItemCount.
     */
    private List<ChatMessageDTO> chatMessageDTOS;
    private Context context;
    private OnItemClickListener.OnItemClickCallback onImageMe;
    private OnItemClickListener.OnItemClickCallback onImageFrom;
    private AppSession appSession;
    private Utilities utilities;
    private Bitmap bitmap;
    public ImageView ivCapture;
    private String user_id = "";

    /**
     * AppSession and the shared Utilities instance are created once here and reused on every bind.
     */
    public ChatAdapter(Context context, ArrayList<ChatMessageDTO> chatMessageDTOS, OnItemClickListener.OnItemClickCallback onImageMe, OnItemClickListener.OnItemClickCallback onImageFrom) {
        this.context = context;
        this.chatMessageDTOS = chatMessageDTOS;
        this.onImageMe = onImageMe;
        this.onImageFrom = onImageFrom;
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_chat, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The id is read from the session on every bind, so the me/other split follows whichever
        // user is logged in at that moment.
        user_id = appSession.getUser().getData().getUserId();
        new Date().getTime();
        // A null sender id makes equalsIgnoreCase return false, so such a message is drawn on the
        // other party's side.
        if (user_id.equalsIgnoreCase(chatMessageDTOS.get(position).getSender_id())) {
            holder.llChatOther.setVisibility(View.GONE);
            holder.llChatMe.setVisibility(View.VISIBLE);

            // An image is shown only for a non-empty file field; otherwise the image views get the
            // user drawable and are hidden.
            if (chatMessageDTOS.get(position).getFile() != null && !chatMessageDTOS.get(position).getFile().equalsIgnoreCase("")) {
                Log.d("fileadap", chatMessageDTOS.get(position).getFile());
                try {
                    // Base64.DEFAULT accepts line breaks in the encoded text. If the bytes are not
                    // a decodable image, BitmapFactory returns null and the view is left blank but
                    // visible.
                    byte[] decodedString = Base64.decode(chatMessageDTOS.get(position).getFile(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    holder.ivCaptureMe.setImageBitmap(decodedByte);
                    holder.ivCaptureMe.setVisibility(View.VISIBLE);
                    holder.llImageMe.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.ivCaptureMe.setImageResource(R.drawable.user);
                holder.ivCaptureMe.setVisibility(View.GONE);

                holder.llImageMe.setVisibility(View.GONE);
            }

            if (chatMessageDTOS.get(position).getMessage() != null && !chatMessageDTOS.get(position).getMessage().equalsIgnoreCase("")) {
                try {
                    // Message text is stored as Base64 of its UTF-8 bytes. For example, "aGk="
                    // decodes to the bytes of "hi".
                    byte[] decodedString = Base64.decode(chatMessageDTOS.get(position).getMessage(), Base64.DEFAULT);
                    String decodedtext = new String(decodedString, "UTF-8");
                    holder.tv_my_msg.setText(decodedtext);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.tv_my_msg.setVisibility(View.VISIBLE);
            } else {
                holder.tv_my_msg.setVisibility(View.GONE);
            }


            // The status icon and date are set only when created_at is present and non-empty.
            if (chatMessageDTOS.get(position).getCreated_at() != null && !chatMessageDTOS.get(position).getCreated_at().equalsIgnoreCase("")) {
                try {
                    String date = "";

                    // With a non-empty status, "send" shows the clock icon and any other value
                    // shows a single tick, and the stored timestamp is displayed unchanged.
                    if (chatMessageDTOS.get(position).getStatus() != null && !chatMessageDTOS.get(position).getStatus().equals("")) {
                        if (chatMessageDTOS.get(position).getStatus().equalsIgnoreCase("send")) {
                            holder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.clock));
                        } else {
                            holder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.single));
                        }

                        // A seen flag of "1" overrides either icon with the double tick. For
                        // example, status "sent" with seen "1" ends on ic_double.
                        if (chatMessageDTOS.get(position).getMessageseen() != null &&
                                chatMessageDTOS.get(position).getMessageseen().equalsIgnoreCase("1")) {
                            holder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_double));
                        }
                        date = chatMessageDTOS.get(position).getCreated_at();
                    } else {
                        // With no status, the icon is chosen from the seen flag alone and the
                        // timestamp is passed through formateCal.
                        if (chatMessageDTOS.get(position).getMessageseen() != null &&
                                chatMessageDTOS.get(position).getMessageseen().equalsIgnoreCase("1")) {
                            holder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_double));
                        } else {
                            holder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.single));
                        }
                        date = utilities.formateCal(chatMessageDTOS.get(position).getCreated_at());

                    }
                    Log.e(getClass().getName(), "Date >>>>>>>>>>" + date);
                    Log.e(getClass().getName(), "chatMessageDTOS Date >>>>>>>>>>" + chatMessageDTOS.get(position).getCreated_at());

                    holder.tv_mychat_date.setText("" + date);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

        } else {
            holder.llChatOther.setVisibility(View.VISIBLE);
            holder.llChatMe.setVisibility(View.GONE);

            // Mirrors the own-message image handling, but writes into the from-other views.
            if (chatMessageDTOS.get(position).getFile() != null && !chatMessageDTOS.get(position).getFile().equalsIgnoreCase("")) {
                try {
                    byte[] decodedString = Base64.decode(chatMessageDTOS.get(position).getFile(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    holder.ivCaptureFrom.setImageBitmap(decodedByte);

                    holder.ivCaptureFrom.setVisibility(View.VISIBLE);
                    holder.llImageOther.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.ivCaptureFrom.setImageResource(R.drawable.user);
                holder.ivCaptureFrom.setVisibility(View.GONE);

                holder.llImageOther.setVisibility(View.GONE);
            }

            if (chatMessageDTOS.get(position).getMessage() != null && !chatMessageDTOS.get(position).getMessage().equalsIgnoreCase("")) {
                try {
                    byte[] decodedString = Base64.decode(chatMessageDTOS.get(position).getMessage(), Base64.DEFAULT);
                    String decodedtext = new String(decodedString, "UTF-8");
                    holder.tv_otherchat_msg.setText(decodedtext);
                } catch (Exception e) {
                    e.printStackTrace();

                }

                holder.tv_otherchat_msg.setVisibility(View.VISIBLE);
            } else {
                holder.tv_otherchat_msg.setVisibility(View.GONE);
            }


            // Messages from the other party have no delivery icon; their status only decides how
            // the date is shown.
            if (chatMessageDTOS.get(position).getCreated_at() != null && !chatMessageDTOS.get(position).getCreated_at().equalsIgnoreCase("")) {
                try {
                    String date = "";


                    if (chatMessageDTOS.get(position).getStatus() != null && !chatMessageDTOS.get(position).getStatus().equals("")) {
                        // Only a status of "date" (any case) keeps the stored timestamp; every
                        // other status, and a missing one, goes through formateCal.
                        if (chatMessageDTOS.get(position).getStatus().equalsIgnoreCase("date")) {

                            date = chatMessageDTOS.get(position).getCreated_at();
                        } else {
                            date = utilities.formateCal(chatMessageDTOS.get(position).getCreated_at());
                        }
                    } else {
                        date = utilities.formateCal(chatMessageDTOS.get(position).getCreated_at());
                    }

                    holder.tv_otherchat_date.setText("" + date);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

        }


        // Both listeners are bound whichever half is visible, and each carries the row position so
        // the callback can index the message list.
        holder.ivCaptureFrom.setOnClickListener(new OnItemClickListener(position, onImageFrom));
        holder.ivCaptureMe.setOnClickListener(new OnItemClickListener(position, onImageMe));
    }

    @Override
    public int getItemCount() {
        return chatMessageDTOS.size();
    }

    /**
     * Appends without notifying the adapter, so the caller must trigger the RecyclerView refresh.
     */
    public void add(ChatMessageDTO message) {
        chatMessageDTOS.add(message);
    } public void addimage(ChatMessageDTO message) {
        chatMessageDTOS.add(message);
    }

    /**
     * Appends the whole batch in order, again without notifying the adapter.
     */
    public void add(List<ChatMessageDTO> messageDTOList) {
        chatMessageDTOS.addAll(messageDTOList);
    }

    /**
     * One holder covers both halves of the layout; onBindViewHolder hides whichever half does not
     * apply.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_my_msg, tv_mychat_date, tv_otherchat_msg, tv_otherchat_date;

        LinearLayout llChatOther, llChatMe, llImageMe, llImageOther;
        ImageView ivCaptureMe, ivCaptureFrom, ivStatus;

        public MyViewHolder(View view) {
            super(view);

            ivStatus = (ImageView) view.findViewById(R.id.iv_status);

            ivCaptureMe = (ImageView) view.findViewById(R.id.iv_capture_me);
            ivCaptureFrom = (ImageView) view.findViewById(R.id.iv_capture_from);

            tv_my_msg = (TextView) view.findViewById(R.id.tv_my_msg);
            tv_mychat_date = (TextView) view.findViewById(R.id.tv_mychat_date);

            tv_otherchat_date = (TextView) view.findViewById(R.id.tv_otherchat_date);
            tv_otherchat_msg = (TextView) view.findViewById(R.id.tv_other_msg);

            llChatOther = (LinearLayout) view.findViewById(R.id.ll_chat_from);
            llChatMe = (LinearLayout) view.findViewById(R.id.ll_chat_me);
            llImageMe = (LinearLayout) view.findViewById(R.id.ll_image_me);
            llImageOther = (LinearLayout) view.findViewById(R.id.ll_image_other);

        }
    }

    private void saveToInternalStorage(Bitmap bitmapImage, String name) {
        //create ParcelMove directory if not present
        if (new File(Environment.getExternalStorageDirectory() + "/" + "parcelmove").exists() == false) {
            File dir = new File("/sdcard/" + "parcelmove" + "/media/" + "images");
            dir.mkdirs();
        }
        //create image file
        File mypath = new File(new File("/sdcard/" + "parcelmove" + "/media/" + "images"), name);
        if (mypath.exists()) {
            mypath.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 10, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the input is not valid Base64, and also when the decoded bytes are not an
     * image. The result is also kept in the bitmap field.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only ever reused
     * for the same position; onCreateViewHolder ignores the value and inflates the same layout
     * each time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
