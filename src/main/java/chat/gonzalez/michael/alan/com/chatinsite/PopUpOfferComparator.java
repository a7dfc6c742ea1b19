/*
 * Orders Promo items for PopUpActivity by their isActive flag. In a stable sort such as
 * Collections.sort, offers within each group keep their original relative order.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import java.util.Comparator;

import chat.gonzalez.michael.alan.com.chatinsite.model.Promo;

class PopUpOfferComparator implements Comparator<Promo> {
    final PopUpActivity popUpActivity;

    PopUpOfferComparator(PopUpActivity popUpActivity) {
        this.popUpActivity = popUpActivity;
    }

    @Override
    public int compare(Promo o1, Promo o2) {
        // Active offers go first; otherwise the two are equal.
        return Boolean.compare(o2.isActive(), o1.isActive());
    }
}
