/*
 * Records every lineTo, moveTo and quadTo as an action before drawing it, and reset clears the
 * record. Only the action list is written when serialized, so readObject rebuilds the empty path
 * by replaying those actions in order.
 */
package app.drawing.path

import android.graphics.Path
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.LinkedList

/**
 * A [android.graphics.Path] that records its actions so it can be reconstructed after deserialization.
 */
class RecordingPath:Path(),Serializable{

    /**
     * Kept in call order, because replay order decides the rebuilt shape.
     */
    private val actions:LinkedList<PathAction> = LinkedList()

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(stream:ObjectInputStream){
        stream.defaultReadObject()
        actions.run {
            // Copy first: applyTo calls the overrides below, which append to this same list, so
            // iterating it directly would fail.
            val actionsList:MutableList<PathAction> = ArrayList(size)
            for (action:PathAction in this){
                actionsList.add(action)
            }
            // Without clearing, replay would append every step a second time.
            clear()
            for (action:PathAction in actionsList)
                // Inside run, plain this is the list, so the path is named explicitly.
                action.applyTo(this@RecordingPath)
        }
    }

    override fun lineTo(x:Float,y:Float){
        actions.add(LineAction(x,y))
        super.lineTo(x, y)
    }

    override fun moveTo(x:Float,y:Float){
        actions.add(MoveAction(x,y))
        super.moveTo(x, y)
    }

    override fun quadTo(x1:Float,y1:Float,x2:Float,y2:Float){
        actions.add(QuadAction(x1,y1,x2,y2))
        super.quadTo(x1, y1, x2, y2)
    }

    override fun reset(){
        actions.clear()
        super.reset()
    }
}
