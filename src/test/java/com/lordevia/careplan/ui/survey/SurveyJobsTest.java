/*
 * Drives the survey screens under Robolectric against the backend. The home button opens the
 * types, a type opens its list, and a list row opens the question screen; the last answer there
 * starts the result screen. The result it stores must update the type and list screens that are
 * already open. Each test logs in a new user in login and keeps its token and id for direct
 * survey-list calls; screens built by open are destroyed after the test.
 */
package com.lordevia.careplan.ui.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordevia.careplan.BackendTest;
import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Surveys: types, the list of one type, answering one, and its result with the "finished" event. */
public class SurveyJobsTest extends BackendTest {

    /**
     * Static, so the count survives JUnit making a new instance per test, and each test registers
     * a new phone: the first is 1390000 with 0001 appended, eleven digits.
     */
    private static int phone = 0;
    private String token;
    private int uid;

    @Before
    public void login() throws Exception {
        String p = "1390000" + String.format("%04d", ++phone);
        registerUser(p, "secret1");
        JsonObject rs = loginAs(p, "secret1");
        // The token and id from the login reply are what surveyRow sends as u_id, token and m_id.
        token = rs.get("token").getAsString();
        uid = rs.get("id").getAsInt();
    }

    /** Screens that subscribe to the "finished" event stay registered unless destroyed. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    @After
    public void close() {
        // Only destroy is called, and screens from start are never added to opened, so this loop
        // leaves those alone.
        for (ActivityController<?> c : opened) c.destroy();
    }

    /** The app's rows of an XRecyclerView (row 0 is its refresh header). */
    private static View row(RecyclerView rv, int i) {
        // A fixed 1080 by 4000 pass lays the rows out, because findViewHolderForAdapterPosition
        // gives null for rows that are not laid out and itemView would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // Adding 1 skips the header, so row(rv, 0) is the first survey or type.
        return rv.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    private JsonObject surveyRow(int sid) throws Exception {
        // Scans survey type 1's list for the id; an absent survey raises AssertionError, so the
        // test fails naming it.
        JsonArray l = post("/api/survey/list", "u_id", "" + uid, "token", token, "m_id", "" + uid, "survey_type", "1")
                .getAsJsonObject("rs").getAsJsonArray("list");
        for (int i = 0; i < l.size(); i++)
            if (l.get(i).getAsJsonObject().get("id").getAsInt() == sid) return l.get(i).getAsJsonObject();
        throw new AssertionError("no survey " + sid);
    }

    @Test
    public void typesFromHomeOpenTheListOfOneType() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(() -> main.findViewById(R.id.mHome_fab) != null);
        main.findViewById(R.id.mHome_fab).performClick();
        SurveyTypeActivity types = open(SurveyTypeActivity.class, started(SurveyTypeActivity.class));
        RecyclerView rv = types.findViewById(R.id.surveyRecycler);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        String shown = texts(row(rv, 0));
        // The row's two numbers read 2 then 0 here, and 2 then 1 once a result for survey 1 is
        // stored, as the result test checks.
        assertTrue(shown, shown.contains("生活方式") && shown.contains("2\n0"));

        row(rv, 1).performClick();
        Intent list = started(SurveyActivity.class);
        assertEquals("慢病风险", list.getStringExtra("name"));
        // The list screen gets the type id as a string, while the question screen gets the survey
        // id as an int extra.
        assertEquals("2", list.getStringExtra("surveyId"));
    }

    @Test
    public void listOfOneTypeOpensASurvey() throws Exception {
        SurveyActivity list = open(SurveyActivity.class,
                new Intent().putExtra("name", "生活方式").putExtra("surveyId", "1"));
        RecyclerView rv = list.findViewById(R.id.mEvaluation_Rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(texts(list.getWindow().getDecorView()).contains("生活方式"));
        assertEquals("饮食习惯自测", texts(row(rv, 1)).trim());

        row(rv, 1).performClick();
        Intent go = started(GoSurveyActivity.class);
        assertEquals(2, go.getIntExtra("id", 0));
        assertEquals("饮食习惯自测", go.getStringExtra("survey_name"));
    }

    @Test
    public void answeringEveryQuestionSubmitsTheChosenOptions() throws Exception {
        GoSurveyActivity go = start(GoSurveyActivity.class,
                new Intent().putExtra("id", 1).putExtra("survey_name", "睡眠质量自测"));
        ViewGroup tags = go.findViewById(R.id.mGoSurvey_Content_Fl);
        waitFor(() -> tags.getChildCount() == 3);
        String shown = texts(go.getWindow().getDecorView());
        // Progress comes out as 1, / and 3 on separate lines, meaning question 1 of 3.
        assertTrue(shown, shown.contains("1\n/\n3\n") && shown.contains("您通常几点入睡？") && shown.contains("23点前"));

        tags.getChildAt(2).performClick();
        // The looper is run for 300 ms so the move to the next question happens before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(texts(go.getWindow().getDecorView()).contains("入睡需要多长时间？"));
        go.findViewById(R.id.mGoback_Lin).performClick();
        assertTrue("the earlier choice stays selected", tags.getChildAt(2).isSelected());
        // Back on question 1, the earlier third option is still selected; tapping the second
        // replaces it. Tags 1, 0 and 2 on questions 1 to 3 therefore give options 2, 4 and 9.
        tags.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tags.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The last tap starts the result screen with no looper run, and the question screen then
        // shows 评估报告.
        tags.getChildAt(2).performClick();

        Intent result = started(SurveyResultActivity.class);
        assertEquals(1, result.getIntExtra("s_id", 0));
        // options are numbered in data-file order: survey 1 has options 1-9, three a question
        assertEquals("2,4,9", result.getStringExtra("answer"));
        assertTrue(texts(go.getWindow().getDecorView()).contains("评估报告"));
    }

    @Test
    public void backOnTheFirstQuestionAsksBeforeQuitting() throws Exception {
        GoSurveyActivity go = start(GoSurveyActivity.class,
                new Intent().putExtra("id", 2).putExtra("survey_name", "饮食习惯自测"));
        ViewGroup tags = go.findViewById(R.id.mGoSurvey_Content_Fl);
        waitFor(() -> tags.getChildCount() == 3);
        go.findViewById(R.id.mGoback_Lin).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("确定要退出测评吗?"));
        // In this dialog mDialog_pos_Lin keeps the survey open and mDialog_neg_Lin finishes the
        // screen.
        d.findViewById(R.id.mDialog_pos_Lin).performClick();
        assertFalse(go.isFinishing());
        waitFor(() -> true);
        go.findViewById(R.id.mGoback_Lin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mDialog_neg_Lin).performClick();
        assertTrue(go.isFinishing());
    }

    @Test
    public void backBeforeTheQuestionsLoadAsksBeforeQuitting() throws Exception {
        // there is no survey 99, so its questions never load
        GoSurveyActivity go = start(GoSurveyActivity.class,
                new Intent().putExtra("id", 99).putExtra("survey_name", "不存在的测评"));
        // The toast marks the failed load; back must still raise the quit dialog with no questions
        // shown.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        go.findViewById(R.id.mGoback_Lin).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要退出测评吗?"));
    }

    @Test
    public void aQuickSecondTapIsIgnoredAndAStopKeepsTheAnswers() throws Exception {
        ActivityController<GoSurveyActivity> c = Robolectric.buildActivity(GoSurveyActivity.class,
                new Intent().putExtra("id", 1).putExtra("survey_name", "睡眠质量自测")).setup();
        opened.add(c);
        GoSurveyActivity go = c.get();
        ViewGroup tags = go.findViewById(R.id.mGoSurvey_Content_Fl);
        waitFor(() -> tags.getChildCount() == 3);
        tags.getChildAt(0).performClick();
        // The second tap comes before the looper runs and is ignored: the screen reaches question
        // 2, not 3, and option 1 stays the only answer so far.
        tags.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        String shown = texts(go.getWindow().getDecorView());
        assertTrue(shown, shown.contains("2\n/\n3\n") && shown.contains("入睡需要多长时间？"));

        // Pause and stop without destroy, as when the app goes to the background; the answers
        // chosen must survive the restart.
        c.pause().stop();
        assertFalse("a stop keeps the survey", go.isFinishing());
        c.restart().resume();
        tags.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tags.getChildAt(2).performClick();
        // With option 1 kept, tags 1 and 2 on questions 2 and 3 give options 5 and 9.
        assertEquals("1,5,9", started(SurveyResultActivity.class).getStringExtra("answer"));
        assertTrue("the finished survey closes", go.isFinishing());
    }

    @Test
    public void resultIsShownStoredAndMarksTheListFinished() throws Exception {
        // Both list screens are open before the result is stored, so they must update in place on
        // the finished event rather than on reopening.
        SurveyTypeActivity types = open(SurveyTypeActivity.class, new Intent());
        RecyclerView typeRv = types.findViewById(R.id.surveyRecycler);
        SurveyActivity list = open(SurveyActivity.class,
                new Intent().putExtra("name", "生活方式").putExtra("surveyId", "1"));
        RecyclerView rv = list.findViewById(R.id.mEvaluation_Rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && typeRv.getAdapter().getItemCount() == 3);
        assertFalse(row(rv, 0).findViewById(R.id.mEvaluation_survey_finsh).isShown());

        // The same answers as in the answering test, 2, 4 and 9, give the 睡眠一般 result for survey
        // 1.
        SurveyResultActivity result = start(SurveyResultActivity.class,
                new Intent().putExtra("answer", "2,4,9").putExtra("s_id", 1));
        waitFor(() -> texts(result.getWindow().getDecorView()).contains("睡眠一般"));
        String shown = texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("自测结果") && shown.contains("您的睡眠有改善空间。"));
        assertTrue(surveyRow(1).get("is_finish").getAsBoolean());

        // The list that is already open now shows the finished mark on survey 1, and the type
        // row's second number has gone from 0 to 1.
        assertTrue(row(rv, 0).findViewById(R.id.mEvaluation_survey_finsh).isShown());
        assertTrue(texts(row(typeRv, 0)), texts(row(typeRv, 0)).contains("2\n1"));
    }

    @Test
    public void anAnswerSheetMissingAQuestionIsRefused() throws Exception {
        SurveyActivity list = open(SurveyActivity.class,
                new Intent().putExtra("name", "生活方式").putExtra("surveyId", "1"));
        RecyclerView rv = list.findViewById(R.id.mEvaluation_Rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        SurveyResultActivity result = start(SurveyResultActivity.class,
                new Intent().putExtra("answer", "2,4").putExtra("s_id", 1));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请完成全部题目", ShadowToast.getTextOfLatestToast());
        assertFalse(surveyRow(1).get("is_finish").getAsBoolean());
        assertFalse("the list is not marked finished", row(rv, 0).findViewById(R.id.mEvaluation_survey_finsh).isShown());
    }
}
