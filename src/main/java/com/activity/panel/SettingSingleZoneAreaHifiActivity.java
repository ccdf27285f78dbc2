package com.activity.panel;

/**
 * 单个防区 of a HiFi or HiFi mini panel
 */
public class SettingSingleZoneAreaHifiActivity extends SettingSingleZoneAreaActivity
{
}
