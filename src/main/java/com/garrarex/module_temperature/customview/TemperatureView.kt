/*
 * Draws a thermometer: a bulb at the bottom, a bordered tube above it, nine labelled ticks to its
 * left, a unit label, and a red column whose top tracks temperature. onMeasure takes the offered
 * width, derives scale against a 375dp design width and sets a height of 572dp times that scale.
 * onSizeChanged then rescales every dimension and paint by that scale, so it relies on onMeasure
 * having run first. onDraw reads only these scaled values plus temperature and isCelsius, whose
 * setters invalidate, and startTemperature animates temperature from 0 through that setter.
 */
package com.garrarex.module_temperature.customview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Converts dp to pixels for the current display density and truncates toward zero, e.g. 10dp at
 * density 2.75 gives 27.
 */
fun Context.dp2px(value:Int) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value.toFloat(), resources.displayMetrics
    ).toInt()

/**
 * Float variant keeps the fractional pixel value, which the text sizes and defaultWidth use.
 */
fun Context.dp2px(value: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,value,resources.displayMetrics)

class TemperatureView: View{

    private val TAG: String = "TemperatureView"

    //默认文字
    private val defaultText = arrayOf("50","40","30","20","10","0","10","20","30")

    //默认宽度
    val defaultWidth:Float by lazy { context.dp2px(375f) }

    // Both are filled only by onMeasure and are the basis for every position onDraw computes.
    private var mHeight = 0f
    private var mWidth = 0f

    // Degrees on the drawn scale, where 10 units span one tick interval; the setter redraws on
    // every change.
    var temperature = 0f
        set(value) {
            field = value
            invalidate()
        }

        //默认缩放比系数
    var scale = 1f

    //是否是摄氏度
    var isCelsius = true
        set(value) {
            field = value
            invalidate()
        }

    // These start at scale 1; onSizeChanged recomputes all of them from scale.
    private var borderWidth = context.dp2px(10)
    private var celsiusUnit = "°C"
    private var fahrenheitUnit = "°F"
    private var cubLongWidth = context.dp2px(29)
    private var cubShortWidth = context.dp2px(22)
    private var bottomCircleWidth = context.dp2px(164)


    private val circlePaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.BLACK
        //抗锯齿
        isAntiAlias = true
    }

    private val verticalBarPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.BLACK
        //画笔的线帽
        strokeCap = Paint.Cap.ROUND
        // Half the bulb diameter: the tube is a stroked line, so this stroke width is the tube
        // width, and the round cap rounds its ends.
        strokeWidth = (bottomCircleWidth / 2f)
        isAntiAlias = true

    }
    private val progressPaint = Paint().apply {
        style = Paint.Style.FILL
        color = 0xffd85843.toInt()
        // Narrower than the tube by one border on each side, so the red column sits inside the
        // tube's outline.
        strokeWidth = (bottomCircleWidth / 2f - 2 * borderWidth)
        isAntiAlias = true
    }
    private val cubPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.BLACK
        strokeWidth = borderWidth.toFloat()
        isAntiAlias = true

    }
    private val textPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        textSize = context.dp2px(16f)
        isAntiAlias = true

    }
    private val unitPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        textSize = context.dp2px(32f)
        isAntiAlias = true
    }




    // @JvmOverloads generates the one- to four-argument constructors so the view can be inflated
    // from XML; the four-argument View constructor exists from API 21.
    @JvmOverloads
    constructor(context: Context,attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes:Int = 0):
            super(context,attributeSet,defStyleAttr,defStyleRes)


    // The height measure spec is not consulted. Example: 1080px width at density 3.0 gives
    // defaultWidth 1125, scale 0.96 and height 1716 * 0.96 ≈ 1647px.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        scale = mWidth / defaultWidth
        mHeight = context.dp2px(572) *scale
        setMeasuredDimension(mWidth.toInt(),mHeight.toInt())
        Log.d(TAG,"onMeasure scale-->$scale onMeasure--->width:$mWidth height:$mHeight")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each size is converted to whole pixels, scaled, then truncated again, and the paint
        // widths below must be refreshed from these new values.
        borderWidth = (context.dp2px(10) *scale).toInt()
        cubLongWidth = (context.dp2px(29) * scale).toInt()
        cubShortWidth = (context.dp2px(22) * scale).toInt()
        bottomCircleWidth = (context.dp2px(164) * scale).toInt()
        verticalBarPaint.strokeWidth = bottomCircleWidth / 2F
        progressPaint.strokeWidth = (bottomCircleWidth / 2f - 2 * borderWidth)
        cubPaint.strokeWidth = borderWidth.toFloat()
        textPaint.textSize = context.dp2px(16f) *scale
        unitPaint.textSize = context.dp2px(32f) *scale
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制底部的大圆
        val radius = bottomCircleWidth.toFloat() /2f
        // bottomY is the top of the bulb's bounding square, which touches the view's bottom edge;
        // centerY is the bulb centre.
        val bottomY = mHeight - bottomCircleWidth.toFloat()
        val centerX = mWidth / 2f
        val centerY = bottomY + bottomCircleWidth /2
        //绘制颜色
        circlePaint.color = Color.BLACK
        canvas.drawCircle(centerX,centerY,bottomCircleWidth / 2F,circlePaint)
        //垂直方向的画笔放在绘制黑色底部圆
        verticalBarPaint.color = Color.BLACK
        verticalBarPaint.strokeWidth = bottomCircleWidth / 2f
        // The tube runs from the bulb centre up to y = radius; its round cap extends half a stroke
        // width beyond each end.
        canvas.drawLine(centerX,centerY,centerX,radius,verticalBarPaint)
        // Drawing the same line again, narrower and in a light colour, leaves a black rim of
        // borderWidth on each side of the tube.
        verticalBarPaint.color = 0xfdfff7d7.toInt()
        verticalBarPaint.strokeWidth = (bottomCircleWidth / 2f - 2 * borderWidth)
        canvas.drawLine(centerX,centerY,centerX,radius,verticalBarPaint)

        //开始绘制里面的温度圆度
        circlePaint.color = 0xffd85843.toInt()
        // The red fill is one border smaller than the bulb, leaving a black ring around it.
        canvas.drawCircle(centerX,centerY,(bottomCircleWidth / 2F - borderWidth),circlePaint)


        val startY = bottomY + borderWidth
        // The tube's left edge is centerX minus a quarter of the bulb width (half its stroke);
        // ticks end one border further left. The integer divisions drop fractions.
        val endX = mWidth / 2 - (bottomCircleWidth / 4) - borderWidth
        val endY = radius
        //总长度
        val sumH = startY - endY
        //上下间隔
        val cubVInterval = sumH / defaultText.size
        //开始绘制刻度
        var zeroY = 0f
        // The span from one border below the bulb top up to y = radius is split into nine equal
        // intervals, with each tick at its interval's middle. Labels run top to bottom, so index 5
        // is the 0 tick and records zeroY.
        for (index in defaultText.indices) {
            val cubStartY = endY + index * cubVInterval + cubVInterval / 2
            if (index % 2 == 0) {
                // Even indices (50, 30, 10, -10, -30) get long ticks, and odd ones get short
                // ticks.
                canvas.drawLine(endX - cubLongWidth, cubStartY, endX, cubStartY, cubPaint)
            } else {
                canvas.drawLine(endX - cubShortWidth, cubStartY, endX, cubStartY, cubPaint)
            }
            if (index == 5) {
                zeroY = cubStartY
            }
            //绘制文字，0 以下的三个刻度是 -10、-20、-30
            val celsius = if (index > 5) -defaultText[index].toFloat() else defaultText[index].toFloat()
            // Celsius mode prints the array text as is. Fahrenheit converts the signed value and
            // truncates it, e.g. index 6 gives -10 * 1.8 + 32 = 14 and index 0 gives 122.
            val text:String = if (isCelsius) defaultText[index] else ((celsius * 1.8 + 32).toInt().toString())
            // The label is right-aligned one border left of the long tick's start by subtracting
            // its measured width.
            canvas.drawText(
                text,
                endX - cubLongWidth - borderWidth - textPaint.measureText(text),
                cubStartY,
                textPaint
            )
        }
        //绘制单位
        val unit = if (isCelsius) celsiusUnit else fahrenheitUnit
        // The unit is right-aligned one border left of the tick ends, with its baseline at half
        // the tube top's y. The red column then rises from the bulb centre to zeroY minus
        // temperature times a tenth of an interval. A value of 25 ends 2.5 intervals above the 0
        // tick, and -5 ends half an interval below it. borderWidth / 2 is integer division.
        canvas.drawText(unit, endX - borderWidth - unitPaint.measureText(unit), radius / 2, unitPaint)
        //绘制温度进度, 每个刻度间隔代表10度
        canvas.drawLine(
            centerX,
            centerY,
            centerX,
            zeroY - temperature * (cubVInterval / 10) - borderWidth / 2,
            progressPaint
        )
    }

    // The animator drives setTemperature by its property name, so renaming the property stops the
    // animation. Each frame invalidates through the setter. For 25 the value animates from 0 to
    // 25, for -5 from 0 down to -5.
    fun startTemperature(temperature:Float) {
        // The final value is assigned first, then the animator restarts from 0; each call creates
        // a separate AnimatorSet.
        this.temperature = temperature
        val animatorSet = AnimatorSet()
        val animator = ObjectAnimator.ofFloat(
            this, "temperature",
            0f, temperature)

        // Three seconds, slow at both ends.
        animator.duration = 3000
        animator.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(animator)
        animatorSet.start()
    }
}
