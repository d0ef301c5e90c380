package cn.belriza.android.pt.utils;

public class ModuleDemixingSetLayoutPop {}
