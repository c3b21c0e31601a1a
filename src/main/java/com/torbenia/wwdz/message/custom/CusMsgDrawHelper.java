/*
 * Maps a custom message type string to a new drawer. Unknown types give null, which callers must
 * check before drawing.
 */
package com.torbenia.wwdz.message.custom;

import com.torbenia.wwdz.message.custom.view.CusMsgOBuyView;
import com.torbenia.wwdz.message.custom.view.CusMsgSendOrderView;
import com.torbenia.wwdz.message.utils.IMCusMsgConstants;

public class CusMsgDrawHelper {

    public static ICusMsgView getCusMsgView(String type) {
        // A switch on a null String throws NullPointerException; CustomMessageDraw catches that.
        switch (type) {
            case IMCusMsgConstants.CUSTOM_MSG_TYPE_O_BUY:
                return new CusMsgOBuyView();
            case IMCusMsgConstants.CUSTOM_MSG_TYPE_SEND_ORDER:
                return new CusMsgSendOrderView();
        }
        return null;
    }
}
