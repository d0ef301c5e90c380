package cn.belriza.android.pt.ui.auxiliary.course.list;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.belriza.android.pt.R;

/**
 * Extends AppCompatActivity directly rather than BaseActivityWrapper, so it sets its own layout
 * here.
 */
public class CurriculumScheduleActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum_schedule);
    }
}
