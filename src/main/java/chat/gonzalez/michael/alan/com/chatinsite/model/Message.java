/*
 * Chat message holding sender, recipient, text, a reference string and a Long time, with a map
 * form for Firebase Realtime Database.
 */
package chat.gonzalez.michael.alan.com.chatinsite.model;

import com.google.firebase.database.Exclude;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Message implements Serializable{

    private String sender;
    private String recipient;
    private String text;
    private String reference;
    private Long time;


    public Message() {

    }

    public String getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public String getRecipient() {
        return recipient;
    }

    public Long getTime() {
        return time;
    }

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("sender", sender);
        result.put("recipient", recipient);
        result.put("text", text);
        result.put("reference", reference);
        result.put("time", time);

        return result;
    }


    /**
     * The primitive time is boxed into the Long field, so a message built here never has a null
     * time.
     */
    public Message(String sender, String recipient, String text, String reference, long time) {
        this.sender = sender;
        this.recipient = recipient;
        this.text = text;
        this.reference = reference;
        this.time = time;
    }

    /**
     * Returns 1 on a case-insensitive match with sender and 0 otherwise, including when sender is
     * null; userId itself must not be null.
     */
    public int matchesSender(String userId){
        if(userId.equalsIgnoreCase(sender))
            return 1;
        else
            return 0;
    }
}
