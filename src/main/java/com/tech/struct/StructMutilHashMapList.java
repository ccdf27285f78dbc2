package com.tech.struct;

/**
 * A list of HashMap items, one for each of the panel's entries
 */
public class StructMutilHashMapList extends StructMutilList
{
}
