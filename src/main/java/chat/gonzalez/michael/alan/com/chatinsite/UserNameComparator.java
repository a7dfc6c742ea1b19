/*
 * Orders users by uid, not by name, using case-sensitive String.compareTo. For example, "10" sorts
 * before "9" and "Z" before "a".
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import java.util.Comparator;

import chat.gonzalez.michael.alan.com.chatinsite.model.UserProfile;

class UserNameComparator implements Comparator<UserProfile> {
    final ChatUsersCallback adapter;

    UserNameComparator(ChatUsersCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(UserProfile o1, UserProfile o2) {
        return o1.getUid().compareTo(o2.getUid());
    }
}
