package app.auth.settings;

public class AccelerometerCheckTask implements Runnable
{

    public final SensorCollector owner;

    public AccelerometerCheckTask(SensorCollector owner) {
        this.owner = owner;
    }

    public void run() {

        if (owner.accelReadings.size() < 2) {
            //  Not enough data in sample buffer.
            //  We assume the accelerometer is not working and we report to the callback.
            owner.accelerometerBroken = true;
            owner.errorReported = true;
            this.owner.errorCallback.handleError(SensorCollector.ERR_ACCELEROMETER_FAILURE, "Accelerometer not working");
        }
    }
}
