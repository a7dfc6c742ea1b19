/*
 * GameDb callback that sorts the returned timed keys with ScoreComparator. It then rebuilds
 * pointsAdapter's message list from them and tracks the highest time in lastScore.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import java.util.Collections;
import java.util.List;

import chat.gonzalez.michael.alan.com.chatinsite.database.GameDb;
import chat.gonzalez.michael.alan.com.chatinsite.model.Message;
import chat.gonzalez.michael.alan.com.chatinsite.model.TimedKey;

class RetoCallbackHandler implements GameDb.Callbackdb {
    final RetoActivity activity;

    RetoCallbackHandler(RetoActivity retoActivity) {
        this.activity = retoActivity;
    }

    @Override
    public void setLoading(boolean b) {

    }

    @Override
    public void onResult(Object o) {
        List<TimedKey> timedKeyList = (List<TimedKey>) o;
        Collections.sort(timedKeyList, new ScoreComparator(this));
        activity.pointsAdapter.getMessages().clear();
        // lastScore only rises. It keeps its earlier value unless some time exceeds it: lastScore
        // 40 with times 30 and 55 ends at 55.
        for (TimedKey timedKey : timedKeyList) {
            if (activity.lastScore < timedKey.getTime())
                activity.lastScore = timedKey.getTime();
            // Each entry becomes a Message whose first field is the time as text and whose third
            // field is the key, in sorted order.
            activity.pointsAdapter.getMessages().add(new Message(String.valueOf(timedKey.getTime()),"",timedKey.getKey(),"",1L));
        }
        activity.pointsAdapter.notifyDataSetChanged();
    }
}
