/*
 * Empty view and presenter pair for screens that need no contract of their own.
 */
package com.torbenia.wwdz.common.mvp;

public class BaseContact {

    public interface IView extends IBaseView{

    }

    public static class Present extends BasePresent<IView>{

    }
}
