/*
 * Single-method callback through which pose detection code hands over YTActRefData.
 */
package pose.detection.callbacks;

import com.tencent.youtu.ytposedetect.data.YTActRefData;

public interface PoseActionListener {
    void onActRefData(YTActRefData data);
}
