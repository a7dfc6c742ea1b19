/*
 * Comparator that orders TimedKey entries for the points list that RetoCallbackHandler sorts.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import java.util.Comparator;
import java.util.Objects;

import chat.gonzalez.michael.alan.com.chatinsite.model.TimedKey;

class ScoreComparator implements Comparator<TimedKey> {
    final RetoCallbackHandler retoCallbackHandler;

    ScoreComparator(RetoCallbackHandler retoCallbackHandler) {

        this.retoCallbackHandler = retoCallbackHandler;
    }

    // Highest time first, equal times ordered by key
    @Override
    public int compare(TimedKey timedKey, TimedKey timedKey2) {
        // Objects.equals compares times by value even when they are boxed. Unequal times put the
        // larger first, so times 30 and 55 sort as 55, 30.
        if (!Objects.equals(timedKey.getTime(), timedKey2.getTime())) {
            return timedKey.getTime() > timedKey2.getTime() ? -1 : 1;
        } else {

            // A null key on either side makes the pair compare equal, and Collections.sort is
            // stable, so such entries keep their incoming order.
            if (timedKey.getKey() == null || timedKey2.getKey() == null) {
                return 0;
            } else {
                return timedKey.getKey().compareTo(timedKey2.getKey());
            }
        }
    }
}
