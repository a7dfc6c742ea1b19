/*
 * Pairs a string key with a Long time; the no-argument constructor leaves both null.
 */
package chat.gonzalez.michael.alan.com.chatinsite.model;

public class TimedKey {
    private String key;
    private Long time;

    public TimedKey(){

    }

    public String getKey() {
        return key;
    }

    public Long getTime() {
        return time;
    }

    public TimedKey(String key, Long time){
        this.key = key;
        this.time = time;
    }
}
