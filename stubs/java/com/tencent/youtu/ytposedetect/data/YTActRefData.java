// Stand-in for the Tencent YouTu pose-detection SDK (WeBank face verify): the action reference data a detection callback hands over; nobody here reads its contents.
package com.tencent.youtu.ytposedetect.data;

/**
 * Reference data of a detected pose action, passed to
 * {@code pose.detection.callbacks.PoseActionListener#onActRefData}.
 */
public class YTActRefData {
}
