package unnamed;

/**
 * Solves the damped spring equation for a given start value, start velocity and elapsed time.
 */
public final class SpringSimulation {

    // Final position is where the spring forces will act on the animating object. This final
    // position determines both the direction and the force of spring forces acting on the
    // object with the given initial position.
    public double finalPosition = Double.MAX_VALUE;

    // Damping ratio is dimensionless, and it gives spring different characteristics of motion:
    // 1) Undamped (dampingRatio = 0): no damping at all makes the spring never stop animating
    // 2) Underdamped (0 < dampingRatio < 1): spring enters a regime where it bounces around
    //                                        the final position, eventually coming to a stop
    // 3) Critically damped (dampingRatio = 1): spring quickly comes to an equilibrium position
    //                                          without bouncing back and forth
    // 4) Overdamped (dampingRatio > 1): spring slowly comes to an equilibrium position without
    //                                   bouncing around.
    public double dampingRatio = 0.5;

    // Natural frequency of the spring; higher values make the spring stiffer.
    public double naturalFrequency = Math.sqrt(1500.0);

    // Internal states of the spring in the solution
    public double rootPositive;
    /**
     * Set only for an overdamped spring; dampedFrequency is set only for an underdamped one.
     */
    public double rootNegative;
    public double dampedFrequency;

    public double startPosition;
    public double startVelocity;

    // Flag indicating whether package internal properties have been updated, so the spring equation
    // can be solved.
    public boolean started = false;
    /**
     * Shared by every call and overwritten each time; copy the values before calling again.
     */
    public final CurvePoint result = new CurvePoint();

    /**
     * Creates a spring simulation with the final position set to
     * {@link Double#MAX_VALUE}; the final position has to be set before the first computation.
     */
    public SpringSimulation() {

    }

    /**
     * Creates a spring simulation with the given final position.
     *
     * @param finalPosition final position for the spring animation
     */
    public SpringSimulation(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /**
     * Computes the next frame of the animation at the given time.
     *
     * @return the shared result holding the position and velocity at the given time.
     */
    public CurvePoint computeStateAt(double startValue, double startVelocity, long timeElapsedMillis) {
        // Roots are cached on the first call; changing dampingRatio or naturalFrequency later has
        // no effect until started is false again.
        if (!started) {
            // Double.MAX_VALUE marks a final position that was never set.
            if (finalPosition == Double.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set "
                        + "before the animation starts");
            }
            if (dampingRatio > 1) { // over damped
                double absDs = naturalFrequency * Math.sqrt(dampingRatio * dampingRatio - 1);
                rootPositive = -naturalFrequency * dampingRatio + absDs;
                rootNegative = -naturalFrequency * dampingRatio - absDs;
            } else if (dampingRatio >= 0 && dampingRatio < 1) { // under damped
                // With the defaults (ratio 0.5, frequency about 38.73) this is about 33.54 rad/s,
                // decaying at about 19.36 per second.
                dampedFrequency = naturalFrequency * Math.sqrt(1 - dampingRatio
                        * dampingRatio);
            } // Else critically damped: no need to calculate anything, solution is based on the
            // simplified solution.
            started = true;
        }

        // Make frame time use seconds instead of ms
        double deltaT = timeElapsedMillis / 1000.0;

        // The equation is solved as an offset from the final position, which is added back to the
        // result.
        double l = startValue - finalPosition;
        double c1;
        double c2;
        if (dampingRatio > 1) {
            // The overdamped situations
            c1 = (l - ((rootNegative * l - startVelocity) / (rootNegative - rootPositive)));
            // Chosen so c1 + c2 equals l and the velocity at deltaT 0 equals startVelocity.
            c2 = (l * rootNegative - startVelocity) / (rootNegative - rootPositive);
            double newPosition = (c1 * Math.pow(Math.E, rootNegative * deltaT) +
                    c2 * Math.pow(Math.E, rootPositive * deltaT));
            double newVelocity = c1 * rootNegative * Math.pow(Math.E, rootNegative * deltaT) +
                    c2 * rootPositive * Math.pow(Math.E, rootPositive * deltaT);
            result.position = (float) (newPosition + finalPosition);
            result.velocity = (float) newVelocity;
            return result;
        } else if (dampingRatio == 1) {
            // Only one solution for the equation because only one root is returned from
            // solving the quadratic. Using the solution: (c1 + c2 * deltaT) * (e ^ (-r * deltaT)
            // The function is a result of solving the second order ordinary differential equation.
            c1 = l;
            // Makes the derivative at deltaT 0 equal startVelocity: -naturalFrequency * l + c2.
            c2 = startVelocity + naturalFrequency * l;
            double power = Math.pow(Math.E, -naturalFrequency * deltaT);
            double newPosition = power * (c1 + c2 * deltaT);
            // Derivative of position
            double newVelocity = -naturalFrequency * power * (c1 + c2 * deltaT) + power * c2;
            result.position = (float) (newPosition + finalPosition);
            result.velocity = (float) newVelocity;
            return result;
        } else {
            // Under damped situation.
            c1 = l;
            // Makes the derivative at deltaT 0 equal startVelocity: -dampingRatio *
            // naturalFrequency * l + dampedFrequency * c2.
            c2 = (1 / dampedFrequency) * (dampingRatio * naturalFrequency * l + startVelocity);
            double cosCoeff = c1;
            double sinCoeff = c2;
            double newPosition = ((cosCoeff * Math.cos(dampedFrequency * deltaT)
                    + sinCoeff * Math.sin(dampedFrequency * deltaT)))
                    * Math.pow(Math.E,
                    -dampingRatio * naturalFrequency * deltaT);
            // Derivative of position
            double newVelocity =
                    -naturalFrequency * newPosition * dampingRatio
                            + Math.pow(Math.E,
                            -dampingRatio * naturalFrequency * deltaT) * (-dampedFrequency
                            * cosCoeff * Math.sin(dampedFrequency * deltaT)
                            + dampedFrequency * sinCoeff * Math.cos(dampedFrequency * deltaT));
            result.position = (float) (newPosition + finalPosition);
            result.velocity = (float) newVelocity;
            return result;
        }
    }
}
