/*
 * Checks how the talkingdata plugin maps each func of the game's script to TalkingData calls. Each
 * call is read back from the lines that TalkingDataGA.record logs under the tag TalkingData. A
 * record has the form `what name=value ...`, so the tests match substrings of those lines.
 */
package com.brirenex.sdks.talkingdata;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirenex.sdks.RunningGame;
import com.brirenex.sdks.base.PluginsManager;
import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TalkingDataPluginTest {
    @Rule
    public RunningGame running = new RunningGame();

    private final PluginsManager manager = PluginsManager.getInstance();

    @Test
    public void nologinMakesAnAnonymousAccountFromTheDeviceId() {
        // The device id is kept in shared preferences, so reading it here gives the same id the
        // plugin uses.
        String deviceId = TalkingDataGA.getDeviceId(running.game);
        // With no accountname, nologin sets an anonymous account keyed by the device id and makes
        // no setAccountName call.
        manager.invokePlugin("talkingdata", "nologin", "{}");
        assertTrue(running.log("TalkingData").contains("setAccountType accountId=" + deviceId + " type=ANONYMOUS"));
        assertFalse(running.log("TalkingData").contains("setAccountName"));

        // A second nologin that carries an accountname gives the same device-id account the name
        // p1.
        manager.invokePlugin("talkingdata", "nologin", "{\"accountname\":\"p1\"}");
        assertTrue(running.log("TalkingData").contains("setAccountName accountId=" + deviceId + " accountName=p1"));
    }

    @Test
    public void postUserSetsTheAccountAndMapsTheGender() {
        // age comes as the string "30" yet reaches setAge, which takes an int.
        manager.invokePlugin("talkingdata", "postUser",
                "{\"accountId\":\"u1\",\"accountname\":\"n1\",\"level\":5,\"gameserver\":\"s2\",\"age\":\"30\",\"gender\":\"MALE\"}");
        String records = running.log("TalkingData");
        // The newline makes the match end right after u1, so a record with more fields after the
        // id does not count.
        assertTrue(records, records.contains("setAccount accountId=u1\n"));
        assertTrue(records.contains("setAccountName accountId=u1 accountName=n1"));
        assertTrue(records.contains("setLevel accountId=u1 level=5"));
        assertTrue(records.contains("setGameServer accountId=u1 gameServer=s2"));
        assertTrue(records.contains("setAge accountId=u1 age=30"));
        assertTrue(records.contains("setGender accountId=u1 gender=MALE"));

        // These calls carry no accountId yet still apply to u1, the current account. A gender
        // other than MALE or FEMALE becomes UNKNOW.
        manager.invokePlugin("talkingdata", "postUser", "{\"gender\":\"FEMALE\"}");
        manager.invokePlugin("talkingdata", "postUser", "{\"gender\":\"other\"}");
        assertTrue(running.log("TalkingData").contains("setGender accountId=u1 gender=FEMALE"));
        assertTrue(running.log("TalkingData").contains("setGender accountId=u1 gender=UNKNOW"));
    }

    @Test
    public void currencyAndItemsAreRecorded() {
        // The JSON values are ints. The reward amount and purchase price are logged as doubles
        // (100.0, 30.0), while item amounts stay ints.
        manager.invokePlugin("talkingdata", "onCollectionReward", "{\"amount\":100,\"desc\":\"daily\"}");
        manager.invokePlugin("talkingdata", "onCollectionPurchase", "{\"name\":\"sword\",\"amount\":2,\"price\":30}");
        manager.invokePlugin("talkingdata", "onCollectionUse", "{\"name\":\"sword\",\"amount\":1}");
        String records = running.log("TalkingData");
        assertTrue(records, records.contains("onReward amount=100.0 reason=daily"));
        assertTrue(records.contains("onPurchase item=sword amount=2 price=30.0"));
        assertTrue(records.contains("onUse item=sword amount=1"));
    }

    @Test
    public void missionsBeginCompleteAndFail() {
        manager.invokePlugin("talkingdata", "onCollectionMission", "{\"name\":\"level-1\"}");
        manager.invokePlugin("talkingdata", "onCollectionComplete", "{\"name\":\"level-1\"}");
        // For a failure, desc becomes the cause.
        manager.invokePlugin("talkingdata", "onCollectionFail", "{\"name\":\"level-2\",\"desc\":\"timeout\"}");
        String records = running.log("TalkingData");
        assertTrue(records, records.contains("onBegin missionId=level-1"));
        assertTrue(records.contains("onCompleted missionId=level-1"));
        assertTrue(records.contains("onFailed missionId=level-2 cause=timeout"));
    }

    @Test
    public void aCustomEventCarriesAllItsParams() {
        // name becomes the eventId and the other keys are checked in eventData one at a time, so
        // the test does not rely on the order of the map's entries.
        manager.invokePlugin("talkingdata", "onCollectionEvent", "{\"name\":\"open_shop\",\"from\":\"menu\",\"count\":3}");
        String records = running.log("TalkingData");
        assertTrue(records, records.contains("onEvent eventId=open_shop eventData={"));
        assertTrue(records.contains("from=menu"));
        assertTrue(records.contains("count=3"));
    }
}
