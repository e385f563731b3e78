package com.valrira.pmhallsubstudy.activity;

/**
 * A screen the code opens, in its plain form.
 */
public class APPShareActivity extends PlainActivity {
}
