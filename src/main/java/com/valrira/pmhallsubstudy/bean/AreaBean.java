package com.valrira.pmhallsubstudy.bean;

public class AreaBean {
}
