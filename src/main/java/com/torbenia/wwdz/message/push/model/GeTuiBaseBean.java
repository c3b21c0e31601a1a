package com.torbenia.wwdz.message.push.model;

import java.io.Serializable;

/**
 * 个推消息基础bean
 *
 */
public class GeTuiBaseBean implements Serializable {

}
