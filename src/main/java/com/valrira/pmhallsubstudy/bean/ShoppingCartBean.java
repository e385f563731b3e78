package com.valrira.pmhallsubstudy.bean;

/**
 * Empty class, no fields or methods declared.
 */
public class ShoppingCartBean {
}
