package com.smarteist.autoimageslider;

/**
 * Stands in for SliderAnimations of the smarteist auto image slider (served by no registry): the
 * page transition. SIMPLETRANSFORMATION fades the new page in; the others are accepted and shown
 * the same way.
 */
public enum SliderAnimations {
    ANTICLOCKSPINTRANSFORMATION, CLOCK_SPINTRANSFORMATION, CUBEINDEPTHTRANSFORMATION,
    CUBEINROTATIONTRANSFORMATION, CUBEINSCALINGTRANSFORMATION, CUBEOUTDEPTHTRANSFORMATION,
    DEPTHTRANSFORMATION, FADETRANSFORMATION, SIMPLETRANSFORMATION, ZOOMOUTTRANSFORMATION
}
