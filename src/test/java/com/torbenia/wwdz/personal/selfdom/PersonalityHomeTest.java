package com.torbenia.wwdz.personal.selfdom;

import static com.torbenia.wwdz.personal.PersonalTests.awaitText;
import static com.torbenia.wwdz.personal.PersonalTests.open;

import android.app.Activity;
import android.os.Bundle;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personal home page of a user, opened by its route, with its numbers and content tabs. */
@RunWith(RobolectricTestRunner.class)
public class PersonalityHomeTest {

    @BeforeClass
    public static void server() {
        server.StubServer.start();
    }

    @Test
    public void homeShowsTheUserAndTheirNumbers() {
        Bundle b = new Bundle();
        b.putString("userId", "1002");
        Activity home = open("/personal/activity/personalityIndex", b);
        awaitText(home, "玉石小李");
        awaitText(home, "和田玉、翡翠原石");
    }
}
