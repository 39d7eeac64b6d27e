/*
 * Publishes a tapped view's tag text on the default EventBus so subscribers to OpenersEvent
 * receive it.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.eventbus.OpenersEvent;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

/**
 * Posts the clicked view's tag text as an OpenersEvent.
 */
class TagEventClickListener implements View.OnClickListener {

	final MessageAdapter adapter;

	TagEventClickListener(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
	    OpenersEvent event=new OpenersEvent();
	    // The view must carry a non-null tag; its toString() becomes the event content.
	    event.content=v.getTag().toString();
		EventBus.getDefault().post(event);  
		NBSEventTraceEngine.onClickEventExit();
	}
}
