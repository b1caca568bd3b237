/*
 * Gson holder for one chat message as the server sends it. Every field is a String read through a
 * getter, and the class has no setters or constructor arguments.
 */
package com.valrilor.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chat message. file and message hold Base64 text; created_at is "yyyy-MM-dd HH:mm:ss" from the server.
 */
public class ChatMessageDTO {

    @SerializedName("sender_id")
    @Expose
    private String sender_id;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as the raw server text; a caller that needs a date or time has to parse it.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The Java field uses the same lowercase name as the JSON key messageseen.
     */
    @SerializedName("messageseen")
    @Expose
    private String messageseen;

    public String getSender_id() {
        return sender_id;
    }

    public String getFile() {
        return file;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getStatus() {
        return status;
    }

    public String getMessageseen() {
        return messageseen;
    }
}
