/*
 * Contact item holding only whether the contact is a friend.
 */
package com.torbenia.wwdz.message.uikit.modules.contact;

/**
 * 联系人
 */
public class ContactItemBean {

    private boolean isFriend;

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }
}
