package com.torbenia.wwdz.message.custom;

import com.torbenia.wwdz.message.custom.view.CusMsgOBuyView;
import com.torbenia.wwdz.message.custom.view.CusMsgSendOrderView;

public class CusMsgDrawHelper {

    /**
     * Returns a new view for each call; unknown types give null. A null type makes the switch
     * throw NullPointerException.
     */
    public static ICusMsgView getCusMsgView(String type) {
        switch (type) {
            case "2251":
                return new CusMsgOBuyView();
            case "2253":
                return new CusMsgSendOrderView();
        }
        return null;
    }
}
